/*
 * Fills in a PickerConfig through chained setters. Each setter writes one field of the single
 * instance made in the constructor and returns the builder. build hands back that same instance,
 * so setters called after build still change the returned config. Fields that are never set keep
 * whatever value PickerConfig starts with. The three millisecond setters wrap their value in a
 * WheelCalendar, while the rest store their arguments as given.
 */
package com.dorrodor.textile.shoppingmall.view.timepickerview;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

public class PickerConfigBuilder {
    /**
     * The one config that every setter writes; it is created once, so one builder yields one
     * config object.
     */
    PickerConfig mPickerConfig;
    public PickerConfigBuilder() {
        mPickerConfig = new PickerConfig();
    }

    /**
     * Returns the live instance rather than a copy; calling build again returns the same object.
     */
    public PickerConfig build() {
        return mPickerConfig;
    }

    public PickerConfigBuilder setCancelStringId(String cancel) {
        mPickerConfig.cancelString = cancel;
        return this;
    }

    /**
     * Current, min and max each become a WheelCalendar built from epoch milliseconds; the dialog
     * passes now, now minus tenYears and now plus tenYears.
     */
    public PickerConfigBuilder setCurrentMillseconds(long currentMillSeconds) {
        mPickerConfig.currentCalendar = new WheelCalendar(currentMillSeconds);
        return this;
    }

    public PickerConfigBuilder setCyclic(boolean cyclic) {
        mPickerConfig.cyclic = cyclic;
        return this;
    }

    public PickerConfigBuilder setDayText(String day) {
        mPickerConfig.dayText = day;
        return this;
    }

    public PickerConfigBuilder setHourText(String hour) {
        mPickerConfig.hourText = hour;
        return this;
    }

    public PickerConfigBuilder setMaxMillseconds(long maxMillSeconds) {
        mPickerConfig.maxCalendar = new WheelCalendar(maxMillSeconds);
        return this;
    }

    public PickerConfigBuilder setMinMillseconds(long minMillSeconds) {
        mPickerConfig.minCalendar = new WheelCalendar(minMillSeconds);
        return this;
    }

    public PickerConfigBuilder setMinuteText(String minute) {
        mPickerConfig.minuteText = minute;
        return this;
    }

    public PickerConfigBuilder setMonthText(String month) {
        mPickerConfig.monthText = month;
        return this;
    }

    public PickerConfigBuilder setSureStringId(String sure) {
        mPickerConfig.sureString = sure;
        return this;
    }

    public PickerConfigBuilder setThemeColor(int themeColor) {
        mPickerConfig.themeColor = themeColor;
        return this;
    }

    public PickerConfigBuilder setTitleStringId(String title) {
        mPickerConfig.titleString = title;
        return this;
    }

    public PickerConfigBuilder setToolBarTextColor(int toolBarTextColor) {
        mPickerConfig.toolBarTextColor = toolBarTextColor;
        return this;
    }

    /**
     * The dialog passes YEAR_MONTH for one picker and YEAR_MONTH_DAY for the other.
     */
    public PickerConfigBuilder setType(Type type) {
        mPickerConfig.type = type;
        return this;
    }

    public PickerConfigBuilder setWheelItemTextNormalColor(int normalColor) {
        mPickerConfig.wheelItemTextNormalColor = normalColor;
        return this;
    }

    public PickerConfigBuilder setWheelItemTextSelectorColor(int selectColor) {
        mPickerConfig.wheelItemTextSelectorColor = selectColor;
        return this;
    }

    public PickerConfigBuilder setWheelItemTextSize(int textSize) {
        mPickerConfig.wheelItemTextSize = textSize;
        return this;
    }

    public PickerConfigBuilder setYearText(String year) {
        mPickerConfig.yearText = year;
        return this;
    }
}
