/*
 * Centred dialog with one text field and OK and cancel buttons; the OK path hands the trimmed text
 * to an OnSureClickListener. A TextWatcher holds the field to maxLength characters by cutting the
 * excess just before the cursor, so typed or pasted overflow is removed where it was inserted.
 * Both buttons dismiss after their listener runs.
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

public class ZEditDialog extends DialogView {
    private OnSureClickListener sureListener;
    private View.OnClickListener cancelListener;
    private int maxLength = 200;

    ZEditDialog(Context mContext, int theme, int layout) {
        super(mContext, theme, layout);
    }

    public static ZEditDialog create(Context context) {
        final ZEditDialog dialog = new ZEditDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_edit_ok_cancel);
        View cancelView = dialog.getView().findViewById(R.id.tv_cancel);
        View okView = dialog.getView().findViewById(R.id.tv_ok);
        final EditText editText = (EditText) dialog.getView().findViewById(R.id.editText);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.sureListener != null) {
                    // Leading and trailing whitespace is trimmed, so an all-space entry arrives as
                    // an empty string.
                    dialog.sureListener.onClick(view, editText.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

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
                // Keeps the text after the change so afterTextChanged can compare its length with
                // maxLength.
                previousText = s;
            }

            // 输入文字之后
            @Override
            public void afterTextChanged(Editable editable) {
                // e is negative by the number of excess characters, for example -3 for a
                // 203-character text with maxLength 200.
                int e = dialog.maxLength - editable.length();
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // When the text exceeds maxLength, the excess characters before the cursor are removed. For
                // example, typing a 201st character at the end drops it.
                if (previousText.length() > dialog.maxLength) {
                    // Pasting five characters at cursor 50 into 198 characters gives length 203
                    // and cursor 55, so tempSelection is 52 and characters 52 to 55 are removed,
                    // which keeps the first two pasted.
                    int tempSelection = selectionStart + e;
                    editable.delete(tempSelection, selectionEnd);
                    // setText fires this watcher again, but the shortened text is within
                    // maxLength, so nothing more is cut; setSelection then puts the cursor back at
                    // the cut point.
                    editText.setText(editable);
                    editText.setSelection(tempSelection);
                }
            }
        });
        return dialog;
    }

    public ZEditDialog setOnSureClickListener(OnSureClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public ZEditDialog setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }


    public interface OnSureClickListener {
        /**
         * Receives the clicked view and the trimmed field text.
         */
        void onClick(View view, String text);
    }
}
