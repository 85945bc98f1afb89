package com.dorrodor.textile.shoppingmall.utils.monthpicker;

/**
 * Month picker of the bill screen. NewBillActivity only keeps a field of this type (its month and
 * day choice goes through MyTimePickerDialog), so nothing more is needed here.
 */
public class RackMonthPicker {
}
