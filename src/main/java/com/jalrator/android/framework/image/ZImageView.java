/*
 * Options set by the chained setters are stored in fields that only start() and onMeasure read, so
 * they take effect on the next load or loadRes, not on an image already showing. start builds one
 * Glide request from them. The placeholder doubles as the error image, rounded corners override
 * suggestResize, and a separate placeholder scale type stays in place until Glide reports the
 * resource ready. onMeasure applies ratio after the normal measure pass.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * An image view that loads a URL (or a resource) with Glide, showing a placeholder meanwhile.
 * Setters return this so they chain before load: placeholder(..).ratio(1).asRoundRect(r).load(url).
 */
public class ZImageView extends AppCompatImageView {

    /**
     * 0 or below means no ratio, and onMeasure keeps the default size.
     */
    private float ratio;
    private int placeholderRes;
    private Drawable placeholderDrawable;
    private ScaleType placeholderScaleType;
    /**
     * Holds the image's scale type while the placeholder's is shown; it is non-null only between a
     * start and its ready callback.
     */
    private ScaleType pendingImageScaleType;
    /**
     * Null means no rounding.
     */
    private int[] radii;
    /**
     * Used only when both are above 0 and no radii are set.
     */
    private int resizeWidth;
    private int resizeHeight;
    private String imageUri;

    public ZImageView(Context context) {
        super(context);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** All four corners rounded by radius px. */
    public ZImageView asRoundRect(int radius) {
        return asRoundRect(radius, radius, radius, radius);
    }

    /** Corners rounded top-left, top-right, bottom-right, bottom-left (px). */
    public ZImageView asRoundRect(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        radii = new int[]{topLeft, topRight, bottomRight, bottomLeft};
        return this;
    }

    public ZImageView scaleType(ScaleType scaleType) {
        // Clearing the saved type makes the next start treat this scale type as the image's.
        pendingImageScaleType = null;
        setScaleType(scaleType);
        return this;
    }

    public ZImageView placeholder(int resId) {
        placeholderRes = resId;
        // Each placeholder setter clears the other, so the last call applies.
        placeholderDrawable = null;
        return this;
    }

    public ZImageView placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderRes = 0;
        return this;
    }

    /** The placeholder is drawn with its own scale type; the image gets the view's back. */
    public ZImageView placeholder(int resId, ScaleType scaleType) {
        // Nothing in these setters clears placeholderScaleType, so it applies to every later load.
        placeholderScaleType = scaleType;
        return placeholder(resId);
    }

    /** Fixes width / height; the height follows the measured width, or the width a fixed height when the width is not fixed. */
    public ZImageView ratio(float widthOverHeight) {
        ratio = widthOverHeight;
        // Triggers onMeasure again with the new ratio.
        requestLayout();
        return this;
    }

    public void setAspectRatio(float widthOverHeight) {
        ratio(widthOverHeight);
    }

    /** Decodes the image at most this large (keeping its shape). */
    public ZImageView suggestResize(int width, int height) {
        resizeWidth = width;
        resizeHeight = height;
        return this;
    }

    public void maxDisplaySize(int size) {
        suggestResize(size, size);
    }

    /** What was last loaded: a URL, or null. */
    public String getImageUri() {
        return imageUri;
    }

    public void loadRes(int resId) {
        // Cleared here, so getImageUri reports only URL loads.
        imageUri = null;
        // Binding Glide to the application context keeps the request off the activity's lifecycle.
        start(Glide.with(getContext().getApplicationContext()).load(resId));
    }

    public void load(String url) {
        imageUri = url;
        start(Glide.with(getContext().getApplicationContext()).load(url));
    }

    private void start(RequestBuilder<Drawable> request) {
        if (placeholderDrawable != null) {
            // Setting the same image as the error drawable means a failed load keeps showing the
            // placeholder.
            request = request.placeholder(placeholderDrawable).error(placeholderDrawable);
        } else if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        if (radii != null) {
            // CenterCrop runs first, so the corners are cut on the cropped image.
            request = request.transform(new CenterCrop(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3]));
        } else if (resizeWidth > 0 && resizeHeight > 0) {
            // the view's own scale type places the decoded image
            request = request.override(resizeWidth, resizeHeight).downsample(DownsampleStrategy.CENTER_INSIDE).dontTransform();
        }
        if (placeholderScaleType != null) {
            // The type is saved only once. If a second load starts before the first is ready, the
            // view already has the placeholder's type, and reading it again would lose the
            // image's.
            if (pendingImageScaleType == null) {
                pendingImageScaleType = getScaleType();
            }
            final ScaleType imageScaleType = pendingImageScaleType;
            setScaleType(placeholderScaleType);
            request = request.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide show the error drawable; the placeholder scale
                    // type stays in place after a failure.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    pendingImageScaleType = null;
                    setScaleType(imageScaleType);
                    // Returning false lets Glide still set the drawable on the view.
                    return false;
                }
            });
        }
        request.into(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: ratio 2 with an unfixed width and an exact height of 300 px gives 600 x 300.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = getMeasuredHeight();
            // The cast truncates: 301 px times ratio 1.5 is 451.5, giving 451.
            setMeasuredDimension((int) (height * ratio), height);
        } else if (ratio > 0) {
            // In every other case the width wins: width 720 with ratio 1.5 gives height 480, even
            // when the height was exact.
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / ratio));
        }
    }
}
