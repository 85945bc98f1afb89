/*
 * Lets the user crop a local image and uploads the crop as an image search, passing the first
 * string the server returns to an ActionCallBack. Callers build the dialog with BuildeDialog, call
 * setImageUri with the file path and any extra upload parameters, then show it. Confirming saves
 * the crop to a fixed temp file, uploads it behind a loading dialog and closes when the result is
 * not empty. Cancel only dismisses.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.collection.ArrayMap;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.io.File;
import java.util.ArrayList;

/**
 * desc : 图片裁剪
 */

public class ImageCropDialog extends DialogView implements View.OnClickListener {
    private ActionCallBack actionCallBack;
    private CropImageView  cropImageView;
    private String         imageUri;
    /**
     * Resolved on the first confirm and reused afterwards, so every crop overwrites the same file.
     */
    private File tempFile;

    /**
     * Extra form fields passed unchanged to the upload request.
     */
    private ArrayMap<String,String> moreParams;

    /**
     * The constructor is private, so this factory is the way to build the dialog; it sets the
     * dialog style, the layout and the alpha animation.
     */
    public static ImageCropDialog BuildeDialog(Context context) {
        ImageCropDialog imageCropDialog = new ImageCropDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_crop_image);
        imageCropDialog.setAnimation(R.style.AlphaAnim);
        return imageCropDialog;
    }

    private ImageCropDialog(Context context, int styleID, int layoutID) {
        super(context, styleID, layoutID);
        cropImageView = ViewUtil.findView(getView(), R.id.iv_crop);
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(this);
        ViewUtil.findView(getView(), R.id.tv_sure).setOnClickListener(this);
    }

    public void setImageUri(String imageUri,ArrayMap<String,String> moreParams) {
        this.imageUri = imageUri;
        this.moreParams=moreParams;
        // An empty path is still stored, but no image is loaded into the crop view.
        if (StringUtil.isEmpty(this.imageUri)) {
            return;
        }
        cropImageView.setImageUriAsync(Uri.fromFile(new File(imageUri)));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {
            dismiss();

        } else if (i == R.id.tv_sure) {
            if (tempFile == null) {
                tempFile = getImageTempFile();
            }
            // The old crop is deleted before writing, so the saved file holds only the latest
            // crop.
            if (tempFile.exists()) {
                FileTools.deleteFile(tempFile.getPath());
            }
            File file = ImageUtil.saveBitmap(cropImageView.getCroppedImage(), tempFile);
            // A failed save gives null, and the confirm tap then does nothing.
            if (file != null) {
                uploadSearchImage(getBv().getContext(), file.getPath());
            }
        }
    }

    private File getImageTempFile() {
        String path = FileTools.getStoragePath("/images/temp");
        return new File(path, "crop_temp_search.jpg");
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    private void uploadSearchImage(final Context context, String path) {
        // A missing context or file stops the upload; a missing file shows a toast first.
        if (context == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.show(context, "图片不存在");
            return;
        }
        LoadingDialog.show(context, "正在解析图片,请稍等");
        DataMiner dataMiner = ZData.getService(UploadMiners.class).uploadGoodsImage("imgupload"
                , new UploadFile("image/jpeg", file)
                , "search"
                , moreParams
                , new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Miner callbacks are posted to the UI thread because they dismiss dialogs
                        // and show toasts.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                ArrayList<String> responseData = ((UploadMiners.UploadImageEntity) dataMiner.getData()).getResponseData();
                                // Only a non-empty result list closes the dialog; an empty one
                                // shows a "no goods found" toast and leaves the dialog open for
                                // another try.
                                if (ListUtil.isNotEmpty(responseData)) {
                                    if (actionCallBack != null) {
                                        actionCallBack.onResult(responseData.get(0));
                                    }
                                    dismiss();
                                } else {
                                    ToastUtil.show(context, "没有找到对应的商品");
                                }

                            }
                        });
                    }
                });
        // The parser is set before start() so it is in place when the response arrives.
        dataMiner.setParser(new UploadMiners.UplaodImgaeParser());
        dataMiner.start();

    }

    public interface ActionCallBack {
        public void onResult(String keyword);
    }
}
