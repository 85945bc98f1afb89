/*
 * Bottom sheet edit dialog that slides up with a text field, a live character counter, an OK
 * button and a close icon. OK passes the trimmed text to an OnSureClickListener and dismisses,
 * while close only dismisses. The same cut-before-the-cursor TextWatcher as in the centred edit
 * dialog caps input at maxLength. setMaxLength changes that cap together with its shown limit.
 * After each edit the counter shows the current length.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZEditDialogBottom extends DialogView {
    private OnSureClickListener sureListener;
    /**
     * The cap is 200 characters until setMaxLength changes it; only setMaxLength writes the
     * tv_num_max label.
     */
    private int maxLength = 200;

    ZEditDialogBottom(Context mContext, int theme, int layout) {
        super(mContext, theme, layout);
    }

    public static ZEditDialogBottom create(Context context) {
        final ZEditDialogBottom dialog = new ZEditDialogBottom(context, R.style.DialogThemeDefalut, R.layout.dialog_edit_bottom);
        final TextView numView = (TextView) dialog.getView().findViewById(R.id.tv_num);
        View okView = dialog.getView().findViewById(R.id.tv_ok);
        View close = dialog.getView().findViewById(R.id.image_close);
        final EditText editText = (EditText) dialog.getView().findViewById(R.id.editText);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.sureListener != null) {
                    dialog.sureListener.onClick(view, editText.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Set before the first show, because build reads animation and gravity only when it
        // creates the window.
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);

        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            // 输入前向的文本
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 输入文本之后的文本
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }

            // 输入文字之后
            @Override
            public void afterTextChanged(Editable editable) {
                // e is the room left: positive under the cap, and negative by the excess above it.
                int e = dialog.maxLength - editable.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Same cap as the centred edit dialog: past maxLength, the excess characters before
                // the cursor are removed. The re-entrant setText then finds the length within bounds.
                if (previousText.length() > dialog.maxLength) {
                    int tempSelection = selectionStart + e;
                    editable.delete(tempSelection, selectionEnd);
                    editText.setText(editable);
                    editText.setSelection(tempSelection);
                }
                // The counter is updated after any trim, so it shows the final length, for example
                // 200 after an overflowing paste with the default cap.
                numView.setText("" + editable.length());

            }
        });
        return dialog;
    }

    public ZEditDialogBottom setOnSureClickListener(OnSureClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public ZEditDialogBottom setText2(String title) {
        ((EditText) getView().findViewById(R.id.editText)).setText(title);
        return this;
    }

    public ZEditDialogBottom setHint2(String title) {
        ((EditText) getView().findViewById(R.id.editText)).setHint(title);
        return this;
    }

    public ZEditDialogBottom setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public ZEditDialogBottom setMaxLength(int length) {
        // The new cap is checked on the next text change; text already in the field is not cut
        // here.
        maxLength = length;
        ((TextView) getView().findViewById(R.id.tv_num_max)).setText(maxLength + "");
        return this;
    }

    public interface OnSureClickListener {
        /**
         * Receives the clicked view and the trimmed field text.
         */
        void onClick(View view, String text);
    }
}
