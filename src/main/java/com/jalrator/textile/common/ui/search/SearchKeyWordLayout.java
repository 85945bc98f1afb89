/*
 * Each setKeyWords call drops the old rows and adds one padded text row per keyword in list order.
 * Each row's click reports its own keyword to whichever listener is set when it is tapped.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.textile.common.R;

import java.util.List;

/**
 * A list of search keywords; tapping one reports it.
 */
public class SearchKeyWordLayout extends LinearLayout {
    private OnKeyWordClickListener onKeyWordClickListener;

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyword);
    }

    public SearchKeyWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnKeyWordClickListener(OnKeyWordClickListener listener) {
        onKeyWordClickListener = listener;
    }

    public void setKeyWords(List<String> keywords) {
        // Clearing first makes repeated calls replace the rows rather than append to them; an
        // empty list leaves the layout empty.
        removeAllViews();
        // 10 dp converted to pixels for the screen's density, e.g. 30 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (final String keyword : keywords) {
            TextView item = new TextView(getContext());
            item.setText(keyword);
            item.setTextColor(getResources().getColor(R.color.common_text));
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // keywords.
                    if (onKeyWordClickListener != null) {
                        onKeyWordClickListener.onKeyWordClick(keyword);
                    }
                }
            });
            addView(item);
        }
    }
}
