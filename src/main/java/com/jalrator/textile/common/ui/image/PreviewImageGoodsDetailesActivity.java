/*
 * Shows one image: getIntent puts its address in an extra, initDataFromIntent reads it into a
 * field, and onCreate makes a black, fit-centred ZImageView the whole content and loads that
 * address into it.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.activity.BaseActivity;

/**
 * Shows one image (a store's business licence) full screen; a tap closes it.
 */
public class PreviewImageGoodsDetailesActivity extends BaseActivity {
    private static final String KEY_IMAGE = "image";
    private String image;

    public static Intent getIntent(Context context, String image) {
        return new Intent(context, PreviewImageGoodsDetailesActivity.class).putExtra(KEY_IMAGE, image);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Stays null when the extra is absent; onCreate passes the value to load unchanged.
        image = intent.getStringExtra(KEY_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZImageView imageView = new ZImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        imageView.load(image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the image closes the screen.
                finish();
            }
        });
    }

    /**
     * Nothing is saved or restored; the image comes only from the intent.
     */
    @Override
    protected void doRestoreInstanceState(Bundle state) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
