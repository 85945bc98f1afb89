/*
 * Builds a horizontal row in code from XML attributes: a fixed-width label and a single-line input
 * that fills the rest, both at 14sp. getText and setText move the input's text in and out, and
 * getEditText exposes the field for listeners or further setup.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.DensityUtil;

/**
 * One form row of the drop-ship goods form: a fixed-width label (taeTitle) and an input (taeHint,
 * android:inputType).
 */
public class TextAndEdit extends LinearLayout {

    private final EditText editText;

    public TextAndEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // At least 48dp high with 12dp side padding, converted to pixels for the screen's density.
        setMinimumHeight(DensityUtil.dip2px(context, 48));
        int padding = DensityUtil.dip2px(context, 12);
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(R.color.common_bg);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextAndEdit);
        TextView title = new TextView(context);
        title.setTextColor(getResources().getColor(R.color.common_text));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setText(a.getString(R.styleable.TextAndEdit_taeTitle));
        // A fixed 80dp label keeps the inputs of stacked rows aligned.
        addView(title, new LayoutParams(DensityUtil.dip2px(context, 80), LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // Removing the background drops the EditText's default underline so the row's own
        // background shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setHint(a.getString(R.styleable.TextAndEdit_taeHint));
        // Without android:inputType in the XML, the field takes plain text.
        editText.setInputType(a.getInt(R.styleable.TextAndEdit_android_inputType, InputType.TYPE_CLASS_TEXT));
        // Width 0 with weight 1 gives the input all the space left after the label.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Recycled only after the last attribute read.
        a.recycle();
    }

    public EditText getEditText() {
        return editText;
    }

    /** The input, trimmed. */
    public String getText() {
        // Leading and trailing spaces are dropped: "  12 " gives "12".
        return editText.getText().toString().trim();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}
