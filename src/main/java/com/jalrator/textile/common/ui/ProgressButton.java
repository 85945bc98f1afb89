package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button that fills with colour as a download goes on (0-100) and shows the percentage.
 */
public class ProgressButton extends AppCompatTextView {
    private final Paint paint = new Paint();
    private int progress;
    private boolean finish;
    private boolean updating;

    public ProgressButton(Context context) {
        super(context);
        paint.setColor(0x332D7CF6);
    }

    /**
     * While updating, the button fills with the progress and its text shows the percentage.
     */
    public void setUpdateStatus(boolean updating) {
        this.updating = updating;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        finish = this.progress == 100;
        if (updating) {
            setText(this.progress + "%");
        }
        invalidate();
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (updating) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
