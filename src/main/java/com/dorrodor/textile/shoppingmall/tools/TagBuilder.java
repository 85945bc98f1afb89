package com.dorrodor.textile.shoppingmall.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

/**
 * Builds the small coloured tag chips shown on goods and stores.
 */
public class TagBuilder {

    /** Colours are "#RRGGBB" strings, an empty one is left at the default; the chip has rounded corners filled with the background. */
    public static TextView buildTagBox(Context context, String tagName, String fontColor, String backgroundColor) {
        TextView textView = new TextView(context);
        textView.setText(tagName);
        textView.setTextSize(10);
        if (StringUtil.isNotEmpty(fontColor)) {
            textView.setTextColor(Color.parseColor(fontColor));
        }
        int padding = DensityUtil.dip2px(context, 4F);
        textView.setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding);
        if (StringUtil.isNotEmpty(backgroundColor)) {
            background.setColor(Color.parseColor(backgroundColor));
        }
        textView.setBackground(background);
        return textView;
    }
}
