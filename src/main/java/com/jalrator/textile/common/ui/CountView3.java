package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quantity picker as placed in its own layouts.
 */
public class CountView3 extends CountView {

    public CountView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
