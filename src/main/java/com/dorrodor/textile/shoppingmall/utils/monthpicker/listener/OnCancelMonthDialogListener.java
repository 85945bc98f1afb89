/*
 * Callback that receives the AlertDialog when a month dialog is cancelled.
 */
package com.dorrodor.textile.shoppingmall.utils.monthpicker.listener;

import android.app.AlertDialog;

public interface OnCancelMonthDialogListener {

    void onCancel(AlertDialog alertDialog);
}
