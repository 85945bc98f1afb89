package com.jalrator.textile.common.takephoto;

import androidx.fragment.app.Fragment;

/**
 * The camera screen (View) and what drives it (Presenter).
 */
public interface TakePhotoContract {

    interface View {
        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void start();

        /**
         * Lets the user pick a picture; the result reaches the fragment under requestCode.
         */
        void openGallery(Fragment fragment, String title, int requestCode);
    }
}
