/*
 * Makes the drawn switch respond to taps. performClick flips the checked state, tells the optional
 * listener the new state, and then lets the base class run its click handling.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A switch that toggles itself when tapped and tells its listener. */
public class SwitchButton extends SwitchView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so a tap reaches performClick.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state changes before the listener and any OnClickListener run, so both see the new
        // value.
        setChecked(!isChecked());
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked());
        }
        return super.performClick();
    }
}
