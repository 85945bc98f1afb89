// Stand-in for jzxiang pickerview's PickerConfig (outside library, not served here).
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

/** Settings of a time picker; unit texts follow each wheel's number. */
public class PickerConfig {
    public Type type = Type.YEAR_MONTH_DAY;
    public int themeColor = 0xFFFFFFFF;
    public String cancelString = "取消";
    public String sureString = "确定";
    public String titleString = "";
    public int toolBarTextColor = 0xFF333333;
    public int wheelItemTextNormalColor = 0xFF999999;
    public int wheelItemTextSelectorColor = 0xFF333333;
    public int wheelItemTextSize = 12;
    public boolean cyclic = true;
    public String yearText = "年";
    public String monthText = "月";
    public String dayText = "日";
    public String hourText = "时";
    public String minuteText = "分";
    public WheelCalendar minCalendar = new WheelCalendar(0);
    public WheelCalendar maxCalendar = new WheelCalendar(System.currentTimeMillis() + 100L * 365 * 24 * 3600 * 1000);
    public WheelCalendar currentCalendar = new WheelCalendar(System.currentTimeMillis());
}
