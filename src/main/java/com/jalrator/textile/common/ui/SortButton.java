package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A sort choice of a list's order bar: a title (android:text) and, once an arrow state is set,
 * an arrow after it.
 */
public class SortButton extends AppCompatTextView {
    /** Arrow state bits: up arrow off / down arrow off / up arrow on / down arrow on. */
    public static final int UP_OFF = 1, DOWN_OFF = 2, UP_ON = 4, DOWN_ON = 8;

    private CharSequence title;
    private String arrow = "";

    public SortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        title = getText();
    }

    public void setTitle(String title) {
        this.title = title;
        setText(title + arrow);
    }

    public void setTitleColor(int color) {
        setTextColor(color);
    }

    /**
     * Shows ↑ (ascending) when UP_ON is set, ↓ (descending) when DOWN_ON is set, else ↕.
     */
    public void setArrowState(int state) {
        arrow = (state & UP_ON) != 0 ? "↑" : (state & DOWN_ON) != 0 ? "↓" : "↕";
        setText(String.valueOf(title) + arrow);
    }
}
