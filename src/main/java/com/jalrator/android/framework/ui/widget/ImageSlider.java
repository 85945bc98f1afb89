/*
 * Feeds a Slider from a list of image URLs. setImages installs a provider that builds a fresh
 * image view for each page and loads the URL at that position into it. The placeholder, radius and
 * round-rect flag are read whenever a page is built, so pages built after a setter call use the
 * new value.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;

import java.util.ArrayList;

/** A Slider of image URLs. */
public class ImageSlider extends Slider {

    private int placeHolderId;
    private int radius;
    private boolean asRoundRect;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    /** Corner radius (px) used when the slides are round rects. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setImageSliderAsRoundRect(boolean asRoundRect) {
        this.asRoundRect = asRoundRect;
    }

    public void setImages(final ArrayList<String> images) {
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                // A null list counts as empty, so getView is never asked for a position. The list
                // is captured, not copied.
                return images == null ? 0 : images.size();
            }

            @Override
            public View getView(Context context, int position, View convertView) {
                ZImageView image = new ZImageView(context);
                // Every page is center-cropped and asks for the library's default resize
                // dimensions.
                image.scaleType(ImageView.ScaleType.CENTER_CROP).suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
                // 0 means no placeholder is set.
                if (placeHolderId != 0) {
                    image.placeholder(placeHolderId);
                }
                if (asRoundRect) {
                    // A radius of 0 or less falls back to 3 dp, which is 6 px at density 2.
                    image.asRoundRect(radius > 0 ? radius : (int) (3 * getResources().getDisplayMetrics().density));
                }
                image.load(images.get(position));
                return image;
            }
        });
    }
}
