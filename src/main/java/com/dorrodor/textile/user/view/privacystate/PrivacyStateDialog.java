/*
 * Builds the privacy agreement dialog: create inflates the dialog layout, wires the refuse and
 * agree buttons to caller runnables, and fills the content text with two clickable red ranges.
 * Those ranges open the detail page with type 1 or type 2. The dialog is centered, fades in, and
 * cannot be dismissed by touching outside, so the user has to pick a button.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class PrivacyStateDialog extends DialogView {

    protected PrivacyStateDialog(Context context, int themeResId, View layoutResID) {
        super(context, themeResId, layoutResID);
    }

    protected PrivacyStateDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId, layoutResID);
    }

    public static PrivacyStateDialog create(Context context, Runnable refuseRun,Runnable agreeRun){

        PrivacyStateDialog alertDialog = new PrivacyStateDialog(context, R.style.DialogThemeDefalut,
                R.layout.dialog_privacy_state);
        // Refuse dismisses before running its runnable, while agree runs its runnable before
        // dismissing; both runnables are called without null checks.
        alertDialog.getView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                refuseRun.run();
            }
        });

        TextView textView = alertDialog.getView().findViewById(R.id.tv_content);
        // LinkMovementMethod is needed for the ClickableSpans set below to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(getClickableSpan(context));

        alertDialog.getView().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeRun.run();
                alertDialog.dismiss();
            }
        });
        alertDialog.setAnimation(com.jalrator.textile.common.R.style.CenterFadeAnim);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setGravity(Gravity.CENTER);
        return alertDialog;
    }

    /**
     * Span positions are fixed character offsets into the agreement string resource, so editing or
     * translating that text requires updating them; an end past the text length makes setSpan
     * throw.
     */
    private static SpannableString getClickableSpan(Context mContext){
        SpannableString spanableInfo =
                new SpannableString(mContext.getString(R.string.agreement_fzb));
        // The first range covers characters 65 through 73, since the end offset is exclusive.
        int start = 65;
        int end = 74;
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Router.openPage(mContext, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Uses the paint's link color and drops the underline; a ForegroundColorSpan is
                // also set on the same range just below.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second range, 75 through 83, starts one character after the first ends, leaving
        // character 74 unlinked.
        int start2 = 75;
        int end2 = 84;
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Router.openPage(mContext, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), start2, end2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }
}
