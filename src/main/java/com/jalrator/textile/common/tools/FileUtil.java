/*
 * Decodes a data-URI style Base64 image string into a Bitmap.
 */
package com.jalrator.textile.common.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class FileUtil {

    /**
     * 把base64图片数据变成Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Only the second comma-separated piece is decoded, as in data:image/png;base64,AAAA.
            // A string with no comma, a null string or bad Base64 is caught and gives null, and
            // bytes that are not an image also leave null.
            bitmapArray = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return bitmap;
    }

}
