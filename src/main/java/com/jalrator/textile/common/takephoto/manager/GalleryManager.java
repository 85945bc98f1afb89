package com.jalrator.textile.common.takephoto.manager;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class GalleryManager {

    /**
     * Opens the system picture picker; the picked picture's uri comes back in the result data.
     */
    public static void openGallery(Fragment fragment, String title, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(pick, title), requestCode);
    }
}
