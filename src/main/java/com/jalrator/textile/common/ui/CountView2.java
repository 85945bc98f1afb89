package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quantity picker as placed in its own layouts.
 */
public class CountView2 extends CountView {

    public CountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
