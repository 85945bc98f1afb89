/*
 * A quantity stepper whose minus and plus buttons move count by one within [min, max]. It shows
 * the value in tv_count and reports every update to an optional listener. Pressing minus at min or
 * plus at max shows the matching hint toast, if one is set, and leaves count unchanged. setMin and
 * setMax pull count into a shrunken range and notify, while setCount stores any value as given.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

public class DaiFaCountView extends LinearLayout {

    /**
     * Toast text for pressing plus at max, or minus at min for minHint; null means no toast.
     */
    CharSequence maxHint;
    CharSequence minHint;
    TextView countView;
    int max;
    int min;
    int count;
    public DaiFaCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        count = 1;
        min = 1;
        max  = 99;
        setOrientation(HORIZONTAL);
        inflate(context, getLayoutId(), this);
        countView =  ViewUtil.findView(this, R.id.tv_count);
        findViewById(R.id.btn_minus).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is an equality test, so a count already below min still steps down and is
                // then clamped. For example, with min 1 and count 0, the count becomes -1 and then
                // Math.max turns it into 1.
                if (count == min) {
                    if (minHint != null) {
                        ToastUtil.show(getContext(), minHint);
                    }
                    return;
                }
                count --;
                count = Math.max(min, count);
                updateCount();
            }
        });

        findViewById(R.id.btn_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, a count above max is clamped on plus. For example, with max 99 and
                // count 120, the count becomes 121 and then 99.
                if (count == max) {
                    if (maxHint != null) {
                        ToastUtil.show(getContext(), maxHint);
                    }
                    return;
                }
                count ++;
                count = Math.min(max, count);
                updateCount();
            }
        });
        // Shows the starting count of 1; no listener can be registered yet, so no callback fires.
        updateCount();
    }

    protected int getLayoutId() {
        return R.layout.daifa_count_view;
    }

    public int getCount() {
        return count;
    }

    public int getMax() {
        return max;
    }

    public CharSequence getMaxHint() {
        return maxHint;
    }
    /**
     * No range check is done here; the value is displayed and reported exactly as passed.
     */
    public void setCount(int count) {
        this.count = count;
        updateCount();
    }

    public void setMax(int max) {
        // max is capped at 99 and raised to at least 1. For example, setMax(150) gives 99 and
        // setMax(-5) gives 1. min is not consulted.
        this.max = Math.min(99, max);
        if (this.max <= 0) {
            this.max = 1;

        }
        if(count>this.max){
            count=this.max;
            updateCount();
        }
    }

    public void setMaxHint(CharSequence maxHint) {
        this.maxHint = maxHint;
    }

    public void setMin(int min) {
        // A negative min becomes 0.
        this.min = Math.max(0, min);
        if(count<this.min){
            count=this.min;
            updateCount();
        }
    }

    public void setMinHint(CharSequence minHint) {
        this.minHint = minHint;
    }

    private void updateCount() {
        countView.setText(Integer.toString(count));
        // The callback runs on every update, including clamps from setMin and setMax and a
        // setCount that repeats the current value.
        if (onCountChangedListener != null) {
            onCountChangedListener.onCountChanged(count);
        }
    }

    OnCountChangedListener onCountChangedListener;
    public void setOnCountChangedListener(OnCountChangedListener onCountChangedListener) {
        this.onCountChangedListener = onCountChangedListener;
    }

    public void setSoundMonitor(isSoundMonitor soundMonitor) {
    }

    public  interface OnCountChangedListener{
        void onCountChanged(int count);

    }
    public interface isSoundMonitor{

    }
}
