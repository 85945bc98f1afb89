// Stand-in for Flyco's ScrollTabLayout (outside library, not served here): scrollable tabs over a
// ViewPager, handed on to the served SmartTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ScrollTabLayout extends SmartTabLayout {
    public ScrollTabLayout(Context context) {
        super(context);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
