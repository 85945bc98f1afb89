/*
 * Registers itself with its view on construction, so creating it wires the fragment; it forwards
 * gallery requests to GalleryManager, and start does nothing.
 */
package com.jalrator.textile.common.takephoto;

import androidx.fragment.app.Fragment;

import com.jalrator.textile.common.takephoto.manager.GalleryManager;

public class TakePhotoPresenter implements TakePhotoContract.Presenter {
    private final TakePhotoContract.View mView;

    public TakePhotoPresenter(final TakePhotoContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void openGallery(Fragment fragment, String title, int type) {
        GalleryManager.openGallery(fragment, title, type);
    }


}
