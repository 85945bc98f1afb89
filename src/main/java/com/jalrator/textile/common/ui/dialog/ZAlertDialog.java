/*
 * Centred confirm dialog with OK and cancel buttons, a close icon and a content container that
 * callers can fill. create wires each button to run its stored listener, when one is set, and then
 * to dismiss when its dismiss flag is on. The close icon always dismisses. The other methods edit
 * the inflated views and return this for chaining.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZAlertDialog extends DialogView {
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private boolean dismissOnOk = true;
    private boolean dismissOnCancel = true;

    ZAlertDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    public static ZAlertDialog create(Context context) {
        final ZAlertDialog dialog = new ZAlertDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_alert_ok_cancel);
        View cancelView = dialog.getView().findViewById(R.id.tv_cancel);
        View okView = dialog.getView().findViewById(R.id.tv_ok);
        View ivClose = dialog.getView().findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs first, so it sees the dialog before it closes.
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(view);
                }
                if (dialog.dismissOnCancel) {
                    dialog.dismiss();
                }
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.okListener != null) {
                    dialog.okListener.onClick(view);
                }
                if (dialog.dismissOnOk) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Also hides both divider lines, so no separator is left where the buttons were.
     */
    public ZAlertDialog hideButtons() {
        getView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        getView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
        getView().findViewById(R.id.line).setVisibility(View.GONE);
        getView().findViewById(R.id.line_2).setVisibility(View.GONE);
        return this;
    }

    /**
     * The close icon is already wired to dismiss in create; this only makes it visible.
     */
    public ZAlertDialog showCloseButton() {
        getView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Each call appends another child to the content container, and earlier views are kept.
     */
    public ZAlertDialog addContentView(View view) {
        ViewGroup content = (ViewGroup) getView().findViewById(R.id.content);
        content.addView(view);
        return this;
    }

    public ZAlertDialog setBackgroundRes(int backgroundRes) {
        // Replaces the background of the ll_layout_view container with the given drawable
        // resource.
        View content = getView().findViewById(R.id.ll_layout_view);
        content.setBackgroundResource(backgroundRes);
        return this;
    }

    public ZAlertDialog setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }


}
