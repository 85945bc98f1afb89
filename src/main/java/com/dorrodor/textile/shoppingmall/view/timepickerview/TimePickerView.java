/*
 * A FrameLayout holding five wheels for year, month, day, hour and minute, which turns their
 * positions into epoch milliseconds. The constructor inflates the layout into this view and
 * registers this view on every wheel. initData then builds a TimeWheel over the same view from a
 * PickerConfig. Each wheel change calls timeChange, which reads the TimeWheel's current fields
 * into a Calendar, stores the result for getCurrentMillSeconds and forwards it to the
 * OnMyDateSetListener. Wheel changes that arrive before initData are ignored.
 */
package com.dorrodor.textile.shoppingmall.view.timepickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jzxiang.pickerview.TimeWheel;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.dorrodor.textile.shoppingmall.R;

import java.util.Calendar;

public class TimePickerView extends FrameLayout implements OnWheelChangedListener {
    private View view;
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelView hour;
    private WheelView minute;

    private PickerConfig mPickerConfig;
    private TimeWheel mTimeWheel;
    /**
     * Holds the construction time until the first handled wheel change, so reading it before any
     * scroll gives that time, not the config's starting value.
     */
    private long mCurrentMillSeconds = System.currentTimeMillis();

    private OnMyDateSetListener mOnMyDateSetListener;

    public TimePickerView(Context context) {
        // Both shorter constructors lead into the three-argument one, so initView runs however the
        // view is created, including from XML.
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this FrameLayout and returns this, so
        // view refers to this same object.
        view = LayoutInflater.from(context).inflate(R.layout.my_time_picker_view, this);
        year = (WheelView) view.findViewById(R.id.year);
        month = (WheelView) view.findViewById(R.id.month);
        day = (WheelView) view.findViewById(R.id.day);
        hour = (WheelView) view.findViewById(R.id.hour);
        minute = (WheelView) view.findViewById(R.id.minute);

        // This view listens to all five wheels, so scrolling any of them reaches onChanged and
        // then timeChange.
        year.addChangingListener(this);
        month.addChangingListener(this);
        day.addChangingListener(this);
        hour.addChangingListener(this);
        minute.addChangingListener(this);
    }

    /**
     * 时间变化
     */
    private void timeChange() {
        // Before initData has built a TimeWheel there is nothing to read, so the change is dropped
        // and no callback fires.
        if (mTimeWheel == null) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so seconds and milliseconds come out as 0 and nothing from
        // the present time leaks into fields not set below.
        calendar.clear();
        calendar.set(Calendar.YEAR, mTimeWheel.getCurrentYear());
        // The TimeWheel month is treated as 1-based while Calendar.MONTH is 0-based: a wheel month
        // of 3 becomes 2, which Calendar reads as March.
        calendar.set(Calendar.MONTH, mTimeWheel.getCurrentMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mTimeWheel.getCurrentDay());
        calendar.set(Calendar.HOUR_OF_DAY, mTimeWheel.getCurrentHour());
        calendar.set(Calendar.MINUTE, mTimeWheel.getCurrentMinute());
        long currentMillSeconds = calendar.getTimeInMillis();
        mCurrentMillSeconds = currentMillSeconds;

        if (mOnMyDateSetListener != null) {
            mOnMyDateSetListener.onDateSet(currentMillSeconds);
        }
    }

    /**
     * 获取当前毫秒数
     *
     * @return 当前毫秒数
     */
    public long getCurrentMillSeconds() {
        return mCurrentMillSeconds;
    }

    /**
     * 初始化数据
     */
    public void initData(PickerConfig config) {
        mPickerConfig = config;
        // A null config stores null but leaves any earlier TimeWheel in place; view is always
        // non-null here because the constructor sets it.
        if (view != null && config != null) {
            mTimeWheel = new TimeWheel(view, mPickerConfig);
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The old and new values are not used; the whole time is rebuilt from all wheels on every
        // change.
        timeChange();
    }

    public void setOnMyDateSetListener(OnMyDateSetListener callBack) {
        // Only one listener is kept; a later call replaces the earlier one, and null stops
        // notifications.
        mOnMyDateSetListener = callBack;
    }
}
