// Stand-in for jzxiang pickerview's TimeWheel (outside library, not served here).
package com.jzxiang.pickerview;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Drives the five WheelViews found under a view, taken in layout order as year, month, day, hour
 * and minute. Hour and minute stay hidden; day shows for YEAR_MONTH_DAY.
 */
public class TimeWheel implements OnWheelChangedListener {
    private final WheelView year, month, day, hour, minute;

    public TimeWheel(View view, PickerConfig config) {
        List<WheelView> wheels = new ArrayList<>();
        collect(view, wheels);
        year = wheels.get(0);
        month = wheels.get(1);
        day = wheels.get(2);
        hour = wheels.get(3);
        minute = wheels.get(4);
        setUp(year, config.minCalendar.year, config.maxCalendar.year, config.currentCalendar.year, config.yearText, config);
        // Only the year wheel keeps to the min and max times in this stub; months and days span
        // the whole calendar, unlike the library, which narrows each wheel to that range.
        setUp(month, 1, 12, config.currentCalendar.month, config.monthText, config);
        setUp(day, 1, daysOfMonth(), config.currentCalendar.day, config.dayText, config);
        setUp(hour, 0, 23, config.currentCalendar.hour, config.hourText, config);
        setUp(minute, 0, 59, config.currentCalendar.minute, config.minuteText, config);
        day.setVisibility(config.type == Type.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
        // The hour and minute wheels stay hidden whatever the Type in this stub, unlike the
        // library, where Type.ALL shows all five wheels.
        hour.setVisibility(View.GONE);
        minute.setVisibility(View.GONE);
        year.addChangingListener(this);
        month.addChangingListener(this);
    }

    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), wheels);
        }
    }

    private static void setUp(WheelView wheel, int min, int max, int value, final String unit, PickerConfig config) {
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(config.cyclic);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + unit;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(config.wheelItemTextSelectorColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.wheelItemTextSize,
                    wheel.getResources().getDisplayMetrics()));
        }
    }

    private int daysOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        day.setMaxValue(daysOfMonth());
    }

    public int getCurrentYear() {
        return year.getValue();
    }

    public int getCurrentMonth() {
        return month.getValue();
    }

    /** Never past the month's last day, even before the day wheel has caught up. */
    public int getCurrentDay() {
        return Math.min(day.getValue(), daysOfMonth());
    }

    public int getCurrentHour() {
        return hour.getValue();
    }

    public int getCurrentMinute() {
        return minute.getValue();
    }
}
