package com.jalrator.android.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** Parsing and formatting rules the app's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilFormatTest {

    @Test
    public void pricesAndNumbers() {
        assertEquals("12.50", StringUtil.formatPrice("12.5"));
        assertEquals("0.01", StringUtil.formatPrice("0.005"));
        assertEquals("不可见", StringUtil.formatPrice("不可见"));
        assertEquals("", StringUtil.formatPrice(null));
        assertEquals(12.5, StringUtil.toDouble(" 12.5 "), 0);
        assertEquals(0, StringUtil.toDouble("abc"), 0);
        // ReqAddCart parses the text after "￥"; ServiceUtil falls back on unparsable amounts
        assertEquals(12.5f, NumberUtil.parseFloat("12.5"), 0);
        assertEquals(0f, NumberUtil.parseFloat("", 0), 0);
        assertEquals(2, NumberUtil.parseInt(null, 2));
        assertEquals(2, NumberUtil.parseInt("x", 2));
        assertEquals(7, NumberUtil.parseInt(" 7 ", 2));
        assertEquals(5L, NumberUtil.parseLong("5", 0));
        assertEquals(0, NumberUtil.toInt("1.5"));
        assertEquals(0.0, NumberUtil.parseDouble("", 0.0), 0);
    }

    @Test
    public void masksAndEmptiness() {
        assertEquals("138****5678", StringUtil.maskPhone("13812345678"));
        assertEquals("12345", StringUtil.maskPhone("12345"));
        assertEquals("", StringUtil.maskPhone(null));
        assertEquals("1101**********1234", StringUtil.maskIdCard("110101199001011234"));
        assertEquals("1234", StringUtil.lastFourDigits("6222021234"));
        assertTrue(StringUtil.isEmpty(null) && StringUtil.isEmpty(""));
        assertFalse(StringUtil.isEmpty(" "));
        assertTrue(StringUtil.isBlank(" ") && StringUtil.isNotBlank("a"));
        assertTrue(StringUtil.isEqual(null, null) && !StringUtil.isEqual("1", null));
        assertEquals("", StringUtil.trim(null));
        assertEquals("", MD5.encode(""));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.encode("123456"));
    }

    @Test
    public void versionCompareSign() {
        assertTrue(VersionUtil.compare("1.2.3", "1.2.10") < 0);
        assertTrue(VersionUtil.compare("2.0", "1.9.9") > 0);
        assertEquals(0, VersionUtil.compare("1.2", "1.2.0"));
        assertTrue(VersionUtil.compare("", "1.0") < 0);
    }

    @Test
    public void dateFormatsAndRanges() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.FEBRUARY, 10, 15, 30, 45);
        long t = c.getTimeInMillis();
        String full = "yyyy-MM-dd HH:mm:ss";
        assertEquals("2024-02", DateTimeUtils.formatTime(t, DateTimeUtils.FORMAT_YEAR_MONTH));
        assertEquals("2024-02-10", DateTimeUtils.formatTime(t, DateTimeUtils.FORMAT_YEAR_MONTH_DAY));
        assertEquals("2024-02-01 00:00:00", DateTimeUtils.getMonthStart(t, full));
        assertEquals("2024-02-29 23:59:59", DateTimeUtils.getMonthEnd(t, full));
        assertEquals("2024-02-10 00:00:00", DateTimeUtils.getDayStart(t, full));
        assertEquals("2024-02-10 23:59:59", DateTimeUtils.getDayEnd(t, full));
        Date d = DateTimeUtils.parseDate("2024-02-10 15:30", "yyyy-MM-dd HH:mm");
        assertEquals("2024-02-10 15:30:00", DateTimeUtils.formatDate(d, full));
    }
}
