/*
 * Shows a count centred in a text view; setNumber writes the text, capped at "99+", and shows the
 * badge only for counts above zero.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small count badge: hidden at 0, "99+" above 99.
 */
public class NumberBadge extends AppCompatTextView {

    public NumberBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setNumber(int number) {
        setText(number > 99 ? "99+" : String.valueOf(number));
        // Negative counts are hidden as well, since only values above 0 make it visible.
        setVisibility(number > 0 ? VISIBLE : GONE);
    }
}
