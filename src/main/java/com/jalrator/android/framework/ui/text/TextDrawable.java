/*
 * Fills an oval with the given colour, optionally strokes a ring 10% darker just inside its edge,
 * and draws the text in white, centred. The Builder records the border thickness and bold flag
 * through the config interfaces, each of which returns the same Builder, and build passes them to
 * the private constructor. The text size is recomputed from the bounds on each draw.
 */
package com.jalrator.android.framework.ui.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round badge with a short text on a colour, built through
 * {@code TextDrawable.builder().beginConfig()...endConfig().build(text, color)}.
 */
public class TextDrawable extends ShapeDrawable {

    public interface IConfigBuilder {
        IConfigBuilder withBorder(int thickness);

        IConfigBuilder bold();

        IBuilder endConfig();
    }

    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    public static class Builder implements IConfigBuilder, IBuilder {
        /**
         * 0 unless withBorder is called, and 0 draws no ring.
         */
        private int borderThickness;
        private boolean bold;

        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            bold = true;
            return this;
        }

        @Override
        public IBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color, borderThickness, bold);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int borderThickness;

    private TextDrawable(String text, int color, int borderThickness, boolean bold) {
        super(new OvalShape());
        // Null text is drawn as empty.
        this.text = text == null ? "" : text;
        this.borderThickness = borderThickness;
        // The fill goes to ShapeDrawable's own paint, which super.draw uses for the oval.
        getPaint().setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke is centred on its path, so half of this width falls on each side of the oval.
        borderPaint.setStrokeWidth(borderThickness);
        // a darker ring of the same colour
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f), (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF ring = new RectF(r);
            // Insetting by half the stroke keeps the ring inside the bounds; e.g. thickness 4
            // insets 2 on each side.
            ring.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(ring, borderPaint);
        }
        // Bounds of 80 by 60 give a text size of 30.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        // Moving the baseline by half of descent + ascent centres the text vertically.
        canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
