/*
 * Fixed width and height pairs in pixels, used as decode limits.
 */
package com.jalrator.android.framework.image;

/** Decode sizes asked of ZImageView.suggestResize. */
public class ZImage {

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final Size DEFAULT_RESIZE = new Size(720, 720);
    public static final Size THUMBNAIL_RESIZE = new Size(240, 240);
    /**
     * Same instance as DEFAULT_RESIZE; all four sizes are square.
     */
    public static final Size defaultResize = DEFAULT_RESIZE;
    public static final Size goodsResize = new Size(360, 360);
}
