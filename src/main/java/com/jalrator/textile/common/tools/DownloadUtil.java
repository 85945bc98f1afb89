/*
 * Downloads a URL with GET into a timestamped file in the app's download folder and reports the
 * outcome with toasts. download works out the file extension and gets the target File from
 * FileTools, then builds the request on a background task. DataMiner shows a loading indicator and
 * writes the response into the file. Its observer callbacks switch back to the UI thread to show a
 * toast and to pass the saved file to ImageUtil.scanFile.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import com.mob.tools.utils.DeviceHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.io.File;

public class DownloadUtil {

    /**
     * 下载资源并保存到下载目录
     *
     * @param context   上下文
     * @param url       资源地址
     * @param extension 默认扩展名，url中带扩展名时以url中的为准
     */
    public static void download(final Context context, final String url, String extension) {
        // A null context or a blank url ends the call with no feedback.
        if (context == null || StringUtil.isBlank(url)) {
            return;
        }

        // Toasts use the application context, which stays valid after the calling screen closes;
        // the loading indicator still gets the original context.
        final Context appContext = context.getApplicationContext();
        String path = url;
        // The query string is cut off first so that a dot inside it is not taken as the extension.
        int queryIndex = path.indexOf("?");
        if (queryIndex >= 0) {
            path = path.substring(0, queryIndex);
        }
        int index = path.lastIndexOf("/");
        if (index > 0) {
            String fileName = path.substring(index);
            int extensionIndex = fileName.lastIndexOf(".");
            if (extensionIndex > 0) {
                extension = fileName.substring(extensionIndex);
            }
        }

        // Null means external storage is not mounted. A failure toast is shown and no request is
        // made.
        final File file = createDownloadFile(extension);
        if (file == null) {
            ToastUtil.show(appContext, "保存失败，无可用存储空间");
            return;
        }

        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
                builder.setMethod("GET");
                builder.setUrl(url);

                builder.setObserver(new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(appContext, "下载失败，请检查网络和下载链接是否正常");
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(appContext, "资源已保存到：" + file.getAbsolutePath());
                                ImageUtil.scanFile(DeviceHelper.getApplication(), file);
                            }
                        });
                    }
                });


                DataMiner miner = builder.build();
                miner.showLoading(context, "正在保存资源...");
                miner.download(file);
            }
        });


    }

    /**
     * Returns a File named download_ plus a timestamp plus the extension, in the /download folder
     * under the storage root, or null when external storage is not mounted. Neither the file nor
     * its folder is created here; initStorageDirs creates the folder.
     */
    public static File createDownloadFile(String extension) {
        if (FileTools.isExternalStorageMounted()) {
            String path = FileTools.getStoragePath("/download");
            String fileName = FileTools.createDownloadFileName(extension);
            return new File(path, fileName);
        }
        return null;
    }

}
