package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that pages extend to fade a title bar in as they scroll. */
public class GradationScrollView extends ScrollView {

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
