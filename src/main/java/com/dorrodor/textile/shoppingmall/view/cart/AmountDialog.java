/*
 * A dialog with a number field and sure and cancel buttons. It hands the result to one listener
 * instead of closing itself.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.IntDef;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Asks for a quantity; reports it with STATUS_SURE, or STATUS_CANCEL when cancelled.
 */
public class AmountDialog extends DialogView implements View.OnClickListener {
    public static final int STATUS_SURE = 0;
    public static final int STATUS_CANCEL = 1;

    /**
     * Limits the status argument to these two constants at compile time; source retention means
     * the annotation is not kept in the compiled class.
     */
    @IntDef({STATUS_SURE, STATUS_CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AmountDialogStatus {
    }

    public interface OnAmountDialogListener {
        void amountDialogListener(@AmountDialogStatus int status, int amount);
    }

    private EditText etAmount;
    private OnAmountDialogListener listener;

    public AmountDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_amount);
        etAmount = (EditText) getView().findViewById(R.id.et_amount);
        getView().findViewById(R.id.tv_sure).setOnClickListener(this);
        getView().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setAmount(Integer amount) {
        etAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, either button just closes the dialog. With one, neither button
        // dismisses, so closing is up to the listener.
        if (listener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tv_sure) {
            String text = etAmount.getText().toString().trim();
            // A blank field reports 0; any other text goes through Integer.parseInt, so it must be
            // a decimal int or parseInt throws.
            listener.amountDialogListener(STATUS_SURE, TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text));
        } else {
            // Cancel always reports an amount of 0.
            listener.amountDialogListener(STATUS_CANCEL, 0);
        }
    }
}
