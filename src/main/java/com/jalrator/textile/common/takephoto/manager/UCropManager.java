package com.jalrator.textile.common.takephoto.manager;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Starts cropping a picture; the cropped picture is written to the cache folder and comes back to
 * the fragment under UCrop.REQUEST_CROP.
 */
public class UCropManager {

    public static void startCropFromUri(Fragment fragment, Uri source) {
        File output = new File(fragment.requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(output)).start(fragment.requireContext(), fragment);
    }

    public static void startCropFromFile(Fragment fragment, File source) {
        startCropFromUri(fragment, Uri.fromFile(source));
    }
}
