/*
 * Builds and creates the app's storage folders under the public Documents directory, names files
 * by timestamp, and turns files into Uris that can be shared on every API level. The root folder
 * name is held in the static Dir.rootFolder, which initStorageDirs may replace. getStoragePath,
 * and every path built from it, reads that value, so initStorageDirs must run before other paths
 * are built if a custom root is wanted.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalrator.android.framework.util.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件操作相关工具
 */
public final class FileTools {

    public static class Dir {
        //根目录名
        private static String rootFolder = "/ZhaoJiaFang";
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String fileName) {
        // Deletes only regular files. A directory or a missing path gives false and is left
        // untouched.
        boolean status;
        File SDCardRoot = new File(fileName);
        if (SDCardRoot.isFile() && SDCardRoot.exists()) {
            //文件
            status = SDCardRoot.delete();
        } else {
            status = false;
        }

        return status;
    }

    /**
     * 获取公共区域
     */
    public static String getStoragePath(String relativeFilePath) {
        //是否挂载了外部存储
        String path = "";
        // Without mounted storage the result is just the root plus the relative path, a path at
        // the filesystem root rather than inside Documents.
        if (isExternalStorageMounted()) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    + Dir.rootFolder + relativeFilePath;
        } else {
            path = Dir.rootFolder + relativeFilePath;
        }
        return path;
    }

    public static String createImageFileName(String extension) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        // With sss the seconds are zero-padded to three digits, so 09:05:07 gives a time part of
        // 0905007. Two names made within the same second are identical.
        simpleDateFormat.applyPattern("yyyyMMdd_HHmmsss");
        String timeStamp = simpleDateFormat.format(new Date());
        return "IMG_" + timeStamp + extension;
    }

    public static String createDownloadFileName(String extension) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern("yyyyMMdd_HHmmsss");
        String timeStamp = simpleDateFormat.format(new Date());
        return "download_" + timeStamp + extension;
    }

    /**
     * 授权给文件读权限
     */
    public static void addReadUriFlag(Intent intent) {
        // The flag is added only on API 24 and above, where getFileUri returns content Uris that
        // need it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && intent != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public static Uri getFileUri(Context context, File file) {
        // From API 24 a file:// uri may not leave the app: hand it on through the manifest's FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must equal the one the manifest's provider declares, or getUriForFile
            // throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 判断获取存储状态
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; read-only media returns false.
        String sdStateString = Environment.getExternalStorageState();
        return sdStateString.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 初始化存储文件夹
     */
    public static boolean initStorageDirs(String rootFolder) {

        // An empty argument keeps the current root; otherwise a separator is prefixed, so app
        // becomes /app.
        Dir.rootFolder = StringUtil.isEmpty(rootFolder) ? Dir.rootFolder : File.separator + rootFolder;

        try {

            File dir = null;
            File SDCardRoot = null;
            String SDCard = null;

            // External storage is used only when the public Documents directory already exists.
            if (isExternalStorageMounted()) {
                //获取根目录
                SDCardRoot = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS);

                //判断公共目录是否存在
                if (SDCardRoot.exists()) SDCard = SDCardRoot.toString();
            }

            if (SDCard == null) {
                //SDCard为空，内部存储
                dir = new File(Dir.rootFolder);

                //存储目录是否存在
                dir.exists();
            } else {
                //外部存储可用
                dir = SDCardRoot;
            }

            // mkdirs also creates missing parents. Its results are not checked, so true means the
            // code ran without an exception; only an exception gives false.
            if (dir != null) {
                File appRootPath = new File(getStoragePath(""));
                File downLoadPath = new File(getStoragePath("/download"));
                File imagesPath = new File(getStoragePath("/images"));
                File cachePath = new File(getStoragePath("/cache"));
                File tmpPath = new File(getStoragePath("/images/temp"));
                File cameraTmpPath = new File(getStoragePath("/images/camera_temp"));
                if (!appRootPath.exists()) {
                    appRootPath.mkdirs();
                }
                if (!downLoadPath.exists()) {
                    downLoadPath.mkdirs();
                }
                if (!imagesPath.exists()) {
                    imagesPath.mkdirs();
                }
                if (!cachePath.exists()) {
                    cachePath.mkdirs();
                }
                if (!tmpPath.exists()) {
                    tmpPath.mkdirs();
                }
                if (!cameraTmpPath.exists()) {
                    cameraTmpPath.mkdirs();
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
