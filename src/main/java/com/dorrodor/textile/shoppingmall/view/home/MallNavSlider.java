/*
 * bind lays the entries out in rows of COLUMNS. Each row is a horizontal LinearLayout with a
 * weight sum of 5, and each entry has weight 1. createItem builds an entry as a 40dp image with a
 * placeholder over a 12sp title, and a tap opens the entry's href.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

/**
 * Navigation icons in rows of five; each opens its href.
 */
public class MallNavSlider extends LinearLayout {

    private static final int COLUMNS = 5;

    public MallNavSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the icons shown; the last row is padded so every icon keeps a fifth of the width.
     */
    public void bind(ArrayList<Navigation> navigations) {
        // Old rows are removed first, so each bind replaces the previous icons.
        removeAllViews();
        LinearLayout row = null;
        // With 7 entries, rows start at i=0 and i=5. The second row holds two entries at a fifth
        // of the width each, and three fifths stay empty because the weight sum stays 5.
        for (int i = 0; i < navigations.size(); i++) {
            // A new row starts at every multiple of COLUMNS, so row is always set before the first
            // addView below.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(COLUMNS);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(createItem(navigations.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View createItem(final Navigation navigation) {
        int padding = DensityUtil.dip2px(getContext(), 6);
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, padding, 0, padding);
        ZImageView icon = new ZImageView(getContext());
        // The placeholder shows until the icon image has loaded.
        icon.placeholder(R.drawable.bg_default);
        int size = DensityUtil.dip2px(getContext(), 40);
        item.addView(icon, new LayoutParams(size, size));
        icon.load(navigation.getIcon());
        TextView title = new TextView(getContext());
        title.setTextSize(12);
        title.setTextColor(getResources().getColor(R.color.common_text));
        title.setText(navigation.getTitle());
        item.addView(title);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HrefHelper.openHref(getContext(), navigation.getHref());
            }
        });
        return item;
    }
}
