// Stand-in for jzxiang pickerview's Type (outside library, not served here).
package com.jzxiang.pickerview.data;

/** Which wheels a picker shows. */
public enum Type {
    YEAR_MONTH_DAY, YEAR_MONTH
}
