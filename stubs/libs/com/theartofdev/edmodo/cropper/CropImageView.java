// Stand-in for edmodo's CropImageView (outside library, not served here): shows the picture with
// a crop frame the user moves or resizes; getCroppedImage cuts the picture to it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;
    private final RectF crop = new RectF();
    private final Paint paint = new Paint();
    private final float touchArea;
    private Bitmap bitmap;
    private boolean left, top, right, bottom, move;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchArea = 24 * context.getResources().getDisplayMetrics().density;
    }

    /** Loads the picture off the main thread (scaled down to at most 2048 px a side). */
    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = decode(uri);
                post(new Runnable() {
                    @Override
                    public void run() {
                        bitmap = loaded;
                        crop.setEmpty();
                        setImageBitmap(loaded);
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The part of the picture inside the frame, or null while no picture is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Matrix inverse = new Matrix();
        imageMatrix().invert(inverse);
        RectF r = new RectF(crop.isEmpty() ? imageRect() : crop);
        inverse.mapRect(r);
        int x = Math.max(0, Math.round(r.left));
        int y = Math.max(0, Math.round(r.top));
        int w = Math.min(bitmap.getWidth() - x, Math.round(r.width()));
        int h = Math.min(bitmap.getHeight() - y, Math.round(r.height()));
        return w > 0 && h > 0 ? Bitmap.createBitmap(bitmap, x, y, w, h) : null;
    }

    private Matrix imageMatrix() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private RectF imageRect() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix().mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF image = imageRect();
        if (crop.isEmpty()) {
            crop.set(image);
            crop.inset(image.width() / 10, image.height() / 10);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, crop.top, paint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(touchArea / 8);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || crop.isEmpty()) return false;
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            left = Math.abs(x - crop.left) < touchArea;
            right = Math.abs(x - crop.right) < touchArea;
            top = Math.abs(y - crop.top) < touchArea;
            bottom = Math.abs(y - crop.bottom) < touchArea;
            move = !(left || right || top || bottom) && crop.contains(x, y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            RectF image = imageRect();
            float dx = x - lastX, dy = y - lastY, min = 2 * touchArea;
            if (move) {
                crop.offset(clamp(dx, image.left - crop.left, image.right - crop.right),
                        clamp(dy, image.top - crop.top, image.bottom - crop.bottom));
            } else {
                if (left) crop.left = clamp(crop.left + dx, image.left, crop.right - min);
                if (right) crop.right = clamp(crop.right + dx, crop.left + min, image.right);
                if (top) crop.top = clamp(crop.top + dy, image.top, crop.bottom - min);
                if (bottom) crop.bottom = clamp(crop.bottom + dy, crop.top + min, image.bottom);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
