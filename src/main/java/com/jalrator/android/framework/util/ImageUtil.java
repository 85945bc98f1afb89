package com.jalrator.android.framework.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {

    private ImageUtil() {
    }

    /** A new empty .jpg in the pictures folder, or null when there is no usable storage. */
    public static File createImageFile() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        try {
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bitmap as JPEG; the file, or null when it could not be written. */
    public static File saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) ? file : null;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(out);
        }
    }

    /** Lets the gallery see a new file. */
    public static void scanFile(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    public static void notifyGallery(Context context, File file) {
        scanFile(context, file);
    }

    public static void notifyMediaScanner(Context context, File file) {
        scanFile(context, file);
    }
}
