/*
 * Stacks a text view above a clickable toggle line. A click on the toggle flips the expanded flag,
 * and update() applies the flag again. update() sets the line limit and the toggle label together,
 * then posts the visibility check so that it runs after the text view has laid out.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.R;

/** Text shown in a few lines, with a toggle to show all of it and fold it again. */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private final TextView content;
    private final TextView toggle;
    /**
     * False means folded to COLLAPSED_LINES. It starts false and setText resets it.
     */
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        toggle = new TextView(context);
        toggle.setGravity(Gravity.END);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                update();
            }
        });
        update();
    }

    public void setText(CharSequence text) {
        content.setText(text);
        // New text always starts folded, whatever state the previous text was in.
        expanded = false;
        update();
    }

    private void update() {
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? R.string.framework_collapse : R.string.framework_expand);
        // the toggle shows once the text has more lines than fit folded
        content.post(new Runnable() {
            @Override
            public void run() {
                // This is read in a posted runnable because the line count is only known once the
                // text view has been laid out with its new text and line limit. Read any earlier,
                // it would reflect the old layout or none.
                toggle.setVisibility(content.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            }
        });
    }
}
