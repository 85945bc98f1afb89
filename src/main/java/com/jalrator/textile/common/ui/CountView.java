/*
 * Inflates a minus button, a count label and a plus button into a horizontal row. Taps go through
 * change, which applies its rules in order (revision allowed, then max, then min) before it
 * updates the label and tells the listener. Code can also set the count through setCount and
 * setMax, which update the label but never call the listener.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;

/**
 * A quantity picker: minus, count, plus, kept between min and max. At a limit, or when the
 * count may not be changed, a tap shows the matching hint instead.
 */
public class CountView extends LinearLayout {
    private final TextView countView;
    /**
     * Starts at 1, which equals the default min.
     */
    private int count = 1;
    private int min = 1;
    private int max = Integer.MAX_VALUE;
    private String maxHint;
    private boolean canReviseNum = true;
    private String cannotReviseNumHint;
    private OnCountChangedListener onCountChangedListener;

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The inflated layout must contain tv_count, btn_minus and btn_add, because the lookups
        // below depend on them.
        inflate(context, R.layout.daifa_count_view, this);
        countView = findViewById(R.id.tv_count);
        findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(-1);
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(1);
            }
        });
        countView.setText(String.valueOf(count));
    }

    private void change(int delta) {
        if (!canReviseNum) {
            // This check comes first, so while revision is turned off, even a tap at a limit shows
            // this hint instead of the max hint.
            if (cannotReviseNumHint != null) ToastUtil.show(getContext(), cannotReviseNumHint);
            return;
        }
        // For example, with max 3 and count 3, a plus tap shows maxHint and leaves the count at 3.
        if (delta > 0 && count >= max) {
            if (maxHint != null) ToastUtil.show(getContext(), maxHint);
            return;
        }
        // At the minimum, a minus tap does nothing and shows no hint.
        if (delta < 0 && count <= min) {
            return;
        }
        setCount(count + delta);
        if (onCountChangedListener != null) {
            onCountChangedListener.onCountChanged(count);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Sets the count without telling the listener (it hears only the user's taps).
     */
    public void setCount(int count) {
        // Takes the value as given. min and max are enforced only for taps.
        this.count = count;
        countView.setText(String.valueOf(count));
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
        // Lowering max below the current count pulls the count down to the new max without telling
        // the listener; setMin has no matching step.
        if (count > max) {
            setCount(max);
        }
    }

    public void setMaxHint(String maxHint) {
        this.maxHint = maxHint;
    }

    public void setCanReviseNum(boolean canReviseNum) {
        this.canReviseNum = canReviseNum;
    }

    public void setCannotReviseNumHint(String hint) {
        cannotReviseNumHint = hint;
    }

    public void setOnCountChangedListener(OnCountChangedListener listener) {
        onCountChangedListener = listener;
    }
}
