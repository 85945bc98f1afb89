package com.jalrator.textile.common.tools;

import android.content.Intent;
import android.net.Uri;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

import java.io.File;

/**
 * Takes or picks a photo, uploads it into a folder and hands its URL (null when the upload gave
 * none) to the callback on the UI thread. A failed upload calls nothing. The upload endpoint
 * answers its image under "data" (UploadImageParserForRefundOrAvatar). takePhoto alone hands on the
 * picture's file (for the ID-card OCR, which uploads it itself).
 */
public final class PhotoUploader {

    public interface Callback {
        void onUploaded(String url);
    }

    public interface PhotoCallback {
        void onTaken(File photo);
    }

    private PhotoUploader() {
    }

    public static void takeAndUpload(BaseActivity activity, String folder, Callback callback) {
        takeAndUpload(activity, folder, null, callback);
    }

    /** With a typeLimit, the upload goes through uploadImageWithType, which limits the file types the server takes. */
    public static void takeAndUpload(BaseActivity activity, final String folder, final String typeLimit, final Callback callback) {
        takePhoto(activity, new PhotoCallback() {
            @Override
            public void onTaken(File photo) {
                upload(photo, folder, typeLimit, callback);
            }
        });
    }

    /**
     * A cancelled take (no picture) calls nothing.
     */
    public static void takePhoto(BaseActivity activity, final PhotoCallback callback) {
        TakePhotoActivity.requestCameraPermissions(new Point(), activity, new BaseActivity.OnActivityResultListener() {
            @Override
            public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                String uri = TakePhotoActivity.getUriFromResult(data);
                if (StringUtil.isNotEmpty(uri)) {
                    callback.onTaken(new File(Uri.parse(uri).getPath()));
                }
            }
        });
    }

    private static void upload(File file, String folder, String typeLimit, final Callback callback) {
        UploadFile upload = new UploadFile("image/jpeg", file);
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final UploadMiners.UploadImageNodeEntity entity = (UploadMiners.UploadImageNodeEntity) miner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploaded(entity.getResponseData() == null ? null : entity.getResponseData().getUrl());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        };
        DataMiner miner = typeLimit == null ? ZData.create(UploadMiners.class).uploadShopImage(upload, folder, observer)
                : ZData.create(UploadMiners.class).uploadImageWithType(upload, folder, typeLimit, observer);
        miner.setParser(new UploadMiners.UploadImageParserForRefundOrAvatar());
        miner.start();
    }
}
