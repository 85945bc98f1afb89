package com.dorrodor.textile.shoppingmall.tools;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.tools.ColorUtil;

/**
 * Builds small tag chips: the tag text on a rounded box in the given colours.
 */
public class TagBuilder {

  public static TextView buildTagBox(Context context, String tagName, String fontColor, String bgColor) {
    return buildTagBoxStroke(context, tagName, fontColor, bgColor, 0);
  }

  /** With a stroke width above 0 the box is outlined in the font colour. */
  public static TextView buildTagBoxStroke(Context context, String tagName, String fontColor, String bgColor, int strokeWidth) {
    TextView textView = new TextView(context);
    textView.setText(tagName);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    textView.setGravity(Gravity.CENTER);
    int padding = DensityUtil.dip2px(context, 3);
    textView.setPadding(padding, 0, padding, 0);
    int textColor = ColorUtil.parseColorOrDefault(fontColor);
    textView.setTextColor(textColor);
    GradientDrawable box = new GradientDrawable();
    box.setCornerRadius(padding);
    box.setColor(ColorUtil.parseColorWithFallback(bgColor, "#00000000"));
    if (strokeWidth > 0) {
      box.setStroke(strokeWidth, textColor);
    }
    textView.setBackground(box);
    return textView;
  }
}
