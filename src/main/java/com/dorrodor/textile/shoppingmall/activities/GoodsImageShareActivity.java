/*
 * Lets the user pick images of one product (by common id) in a ShareImageListView, then either
 * save the selected remote images to local files or open a sort dialog to share them.
 * downloadImages maps each remote URL to the local path it was saved to; saveImage, the dialog's
 * download callback and getShareImages all use it, so an image already saved is handed on as a
 * local path and not fetched again. saveImage handles one image at a time and, after each
 * download, moves to the next on the UI thread. Downloads and shares are also reported to the
 * server through GoodsMiners.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.ShareImageListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.share.ShareImageSortDialog;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.io.File;
import java.util.ArrayList;

public class GoodsImageShareActivity extends MoreMenuTitleBarActivity {
    /**
     * getIntent writes KEY_DATA; this older key is read only when that extra is missing or empty.
     */
    private static final String KEY_COMMON_ID = "param_commonid";
    private static final String KEY_DATA = "CommonId";
    private static final String KEY_SHARE_TEXT = "ShareText";

    private String commonId;
    /**
     * Null when the caller passed no text; it is handed to the sort dialog as-is.
     */
    private String shareText;
    /**
     * Remote URL to absolute local file path. It is only written on the UI thread, from
     * saveImage's posted runnable or the dialog callback.
     */
    private ArrayMap<String, String> downloadImages;

    /**
     * Created on the first share tap and reused, so its callback is registered only once.
     */
    private ShareImageSortDialog sortDialog;

    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;
    @BindView(R.id.rv_data)
    ShareImageListView rvData;

    public static Intent getIntent(Context context, String commonId, String shareText) {
        Intent intent = new Intent(context, GoodsImageShareActivity.class);
        intent.putExtra(KEY_DATA, commonId);
        if (shareText != null) {
            intent.putExtra(KEY_SHARE_TEXT, shareText);
        }
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent bundle) {
        commonId = bundle.getStringExtra(KEY_DATA);
        if (StringUtil.isEmpty(commonId)) {
            commonId = bundle.getStringExtra(KEY_COMMON_ID);
        }
        shareText = bundle.getStringExtra(KEY_SHARE_TEXT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        ButterKnife.bind(this);
        setTitle("一键转发");
        // The counter starts at zero and is then updated with the size reported by each selection
        // change.
        tvSelectedNum.setText(getResources().getString(R.string.text_selected_img_num, 0));
        rvData.setCanRefresh(false);
        rvData.setOnSelectedCallBack(new ShareImageListView.OnSelectedCallBack() {
            @Override
            public void onSelected(boolean success, String image, int size) {
                tvSelectedNum.setText(getResources().getString(R.string.text_selected_img_num, size));
            }
        });
        // The common id must be set before startLoad so the list loads images for this product.
        rvData.setCommonId(commonId);
        rvData.startLoad();
        // Must exist before any button is tapped, since getShareImages and saveImage read it.
        downloadImages = new ArrayMap<>();

        TextView tv_share_tip = (TextView) ViewUtil.findView(this, R.id.tv_share_tip);
        tv_share_tip.setText(getString(R.string.share_pic_tip2_fzb));

        // The tip is only made visible when the store is available; otherwise its visibility is
        // left as the layout sets it.
        if (AppStoreManager.getInstance().isAvailable()) {
            tv_share_tip.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_dowload, R.id.tv_share, R.id.tv_selected_num})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_dowload) {
            if (hasImages()) {
                // Saving starts at index 0 of the current selection, with already-saved images
                // swapped for their local paths.
                saveImage(0, getShareImages());
            }
            // The download count is reported whether or not any image was selected.
            downloadimgtimes();
        } else if (id == R.id.tv_share) {
            if (hasImages()) {
                showSortDialog();
            }
        } else if (id == R.id.tv_selected_num) {
            // Tapping the counter resets it to zero and clears every selection in the list.
            tvSelectedNum.setText(getResources().getString(R.string.text_selected_img_num, 0));
            rvData.cleanAllSelected();
        }
    }


    /**
     * Builds the list to save or share, keeping the selection order. Empty entries are dropped and
     * saved URLs are replaced by their local path; for example a selection [URL A, "", URL B] with
     * only A saved to /x gives [/x, URL B].
     */
    private ArrayList<String> getShareImages() {
        ArrayList<String> selectedImgs = rvData.getSelectedImage();
        ArrayList<String> images = new ArrayList<>();

        for (String img : selectedImgs) {
            if (StringUtil.isEmpty(img)) {
                continue;
            }
            if (downloadImages.containsKey(img)) {
                images.add(downloadImages.get(img));
            } else {
                images.add(img);
            }
        }
        return images;
    }

    private boolean hasImages() {
        // Shows a prompt toast and returns false when nothing is selected, so callers do nothing
        // further.
        if (ListUtil.isEmpty(rvData.getSelectedImage())) {
            ToastUtil.show(this, "请先选择图片");
            return false;
        }
        return true;
    }

    /**
     * Processes data[index] and then continues with index + 1 until index reaches the list size,
     * where a completion toast ends the run. Entries with no scheme (such as local paths), entries
     * already in downloadImages, and non-http schemes are skipped; "http" as a prefix also matches
     * https. For [local path, URL A, URL B] index 0 is skipped, A and B are downloaded in turn,
     * and index 3 ends with the toast.
     */
    private void saveImage(final int index, final ArrayList<String> data) {
        if (index >= ListUtil.size(data)) {
            ToastUtil.show(this, "下载完成");
            return;
        }
        final String url = data.get(index);
        Uri uri = Uri.parse(url);
        if (uri != null && uri.getScheme() != null && !downloadImages.containsKey(url)) {
            if (uri.getScheme().toLowerCase().startsWith("http")) {
                final File targetFile = ImageUtil.createImageFile();
                // With no file available the whole run stops here and later images are not
                // attempted.
                if (targetFile == null) {
                    ToastUtil.show(getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
                    return;
                }
                DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
                builder.setMethod("GET");
                builder.setUrl(url);
                builder.setObserver(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                        // A failed image gets a toast with its 1-based position; the chain does
                        // not continue, so later images are not saved.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(getApplicationContext(), "第" + (index + 1) + "张图片保存失败");
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner sender) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Recording the path first means later saves and shares use the
                                // local file for this URL.
                                downloadImages.put(data.get(index), targetFile.getAbsolutePath());
                                ToastUtil.show(getApplicationContext(), "图片已保存到：" + targetFile.getAbsolutePath());
                                // The saved file is announced to the media scanner so it shows up
                                // in the gallery.
                                ImageUtil.notifyMediaScanner(getApplication(), targetFile);
                                // The next image starts only after this one has finished, so
                                // downloads run one at a time.
                                saveImage(index + 1, data);
                            }
                        });
                    }
                });
                builder.build().download(targetFile);
            } else {
                saveImage(index + 1, data);
            }
        } else {
            saveImage(index + 1, data);
        }
    }

    private void showSortDialog() {
        if (sortDialog == null) {
            sortDialog = ShareImageSortDialog.create(this);
            sortDialog.setCallback(new ShareImageSortDialog.OnCallBack() {
                @Override
                public void download(String image, String path) {
                    // Only records a real local copy; when the dialog reports the same string as
                    // the image, nothing is stored.
                    if (!StringUtil.isEqual(image, path)) {
                        downloadImages.put(image, path);
                    }
                }

                @Override
                public void share(String shareText) {
                    // Each share is reported with commonId and the fixed "1" argument; the result
                    // is ignored.
                    ZData.getMiner(GoodsMiners.class).shareGoods(commonId, "1", new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner sender) {
                        }
                    }).execute();
                }
            });
        }
        // Rebinds on every tap, so the reused dialog always shows the current selection and any
        // newly saved local paths.
        sortDialog.bindData(shareText, getShareImages());
        sortDialog.show();
    }

    // 图片下载次数统计
    public void downloadimgtimes() {
        DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).downloadimgtimes2(commonId, 0, 1, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner sender) {

            }
        });
        // Runs without the loading indicator, and its result is ignored.
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

}
