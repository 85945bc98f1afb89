/*
 * Centred notice dialog with a title, HTML content, an optional list of agreements shown as
 * clickable links next to a check box, and a sure button that can be locked behind a countdown.
 * create wires the sure button to the caller's listener and then to dismissal. The chained setters
 * fill the inflated views directly. The agreed and hasAccord flags record the check box state and
 * whether any valid agreement was shown, and the caller reads them through isAgreed and hasAccord.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.h5.H5Activity;
import com.dorrodor.textile.model.NoticeModel;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

import java.util.List;

public class NoticeDialog extends DialogView {
    private CountDownLogic countDownLogic;
    /**
     * Passed unchanged to CountDownLogic by startCountDown.
     */
    private int countDownSeconds = 10;
    private View.OnClickListener sureClickListener;
    private boolean agreed = false;
    private boolean hasAccord = false;
    private boolean dismissOnSure = true;

    NoticeDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    public static NoticeDialog create(Context context, boolean cancelable) {
        final NoticeDialog dialog = new NoticeDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_notice);
        View sureView = dialog.getView().findViewById(R.id.tv_sure);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs before any dismissal, so it can still read the
                // dialog's views and flags.
                if (dialog.sureClickListener != null) {
                    dialog.sureClickListener.onClick(view);
                }
                if (dialog.dismissOnSure) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.autoCountDown) {
            dialog.startCountDown();
        }
        return dialog;
    }

    private boolean autoCountDown = false;

    /**
     * Default label for the sure button; the countdown appends the remaining seconds to it, and
     * stopCountDown restores it.
     */
    private String sureText = "我已阅读";

    public boolean isAgreed() {
        return agreed;
    }

    public boolean hasAccord() {
        return hasAccord;
    }

    public NoticeDialog setAccordList(List<NoticeModel.AccordListBean> list) {
        TextView arrangementTip = (TextView) getView().findViewById(R.id.tv_arrangement_tip);
        TextView arrangement = (TextView) getView().findViewById(R.id.tv_arrangement);
        LinearLayout layout_arrangement = (LinearLayout) getView().findViewById(R.id.ll_arrangement);
        CheckedTextView ct_arrangement = (CheckedTextView) getView().findViewById(R.id.ct_arrangement);
        if (ListUtil.isNotEmpty(list)) {
            // The link text starts with a fixed prefix and then appends one link in book-title
            // marks for each agreement.
            SpannableStringBuilder builder = new SpannableStringBuilder("已同意");
            for (final NoticeModel.AccordListBean accord : list) {
                // Entries that are null or lack a name or URL are skipped and add nothing to the
                // text.
                if (null != accord && StringUtil.isNotBlank(accord.getAccord_name()) && StringUtil.isNotBlank(accord.getAccord_url())) {
                    hasAccord = true;
                    // Each valid agreement unchecks the box, so the user has to tick it again.
                    ct_arrangement.setChecked(false);
                    SpannableString spannableString = new SpannableString("《" + accord.getAccord_name() + "》");
                    spannableString.setSpan(
                            new ForegroundColorSpan(ColorUtil.parseColorOrDefault("#3A9CED")),
                            0, spannableString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Tapping the link opens the agreement URL in H5Activity, titled with its
                    // name, and toasts that name.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(H5Activity.getIntent(context, accord.getAccord_url(), accord.getAccord_name()));
                            ToastUtil.show(context, accord.getAccord_name());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Removes the default underline so only the color marks the link.
                            ds.setUnderlineText(false);
                        }
                    }, 0, spannableString.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                }
            }
            arrangementTip.setVisibility(hasAccord?View.VISIBLE:View.GONE);
            layout_arrangement.setVisibility(hasAccord?View.VISIBLE:View.GONE);
            // Each tap flips agreed and mirrors it in the checked state; for example, two taps
            // leave agreed false.
            ct_arrangement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreed = !agreed;
                    ct_arrangement.setChecked(agreed);
                }
            });
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            arrangement.setMovementMethod(LinkMovementMethod.getInstance());
            arrangement.setText(builder);
        } else {
            arrangementTip.setVisibility(View.GONE);
            layout_arrangement.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setOnSureClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    /**
     * Shows or hides the close button (a tap on it dismisses the dialog).
     */
    public NoticeDialog setCloseVisible(boolean visible) {
        View close = getView().findViewById(R.id.iv_close);
        close.setVisibility(visible ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return this;
    }

    public NoticeDialog setSureText(String sureText) {
        // Empty text is ignored and keeps the previous label.
        if (StringUtil.isNotEmpty(sureText)) {
            this.sureText = sureText;
            TextView sureView = (TextView) getView().findViewById(R.id.tv_sure);
            sureView.setText(this.sureText);
        }
        return this;
    }

    public NoticeDialog setDismissOnSure(boolean dismissOnSure){
        this.dismissOnSure = dismissOnSure;
        return this;
    }

    public NoticeDialog setContent(String content) {
        if (StringUtil.isNotEmpty(content)) {
            TextView contentView = (TextView) getView().findViewById(R.id.tv_content);
            // Content is parsed as HTML, so tags in it format the text instead of showing
            // literally.
            contentView.setText(Html.fromHtml(content));
        }
        return this;
    }

    public NoticeDialog setTitle(String title) {
        // A null or empty title falls back to the fixed default title.
        if (StringUtil.isEmpty(title)) {
            TextView titleView = (TextView) getView().findViewById(R.id.tv_title);
            titleView.setText("温馨提示");
        } else {
            TextView titleView = (TextView) getView().findViewById(R.id.tv_title);
            titleView.setText(Html.fromHtml(title));
        }
        return this;
    }

    /**
     * Disables the sure button until the count reaches zero, when stopCountDown enables it again.
     */
    public void startCountDown() {
        TextView sureView = (TextView) getView().findViewById(R.id.tv_sure);
        sureView.setEnabled(false);
        countDownLogic = new CountDownLogic(countDownSeconds);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int hour, int minute, int second) {
                if (hour != 0 || minute != 0 || second != 0) {
                    // Hours are left out of the shown total: minute 1 and second 5 show sureText
                    // followed by 65.
                    int min = minute * 60;
                    int sec = second;
                    int totalSec = min + sec;
                    TextView sureView = (TextView) getView().findViewById(R.id.tv_sure);
                    sureView.setText(sureText + totalSec);
                } else {
                    // The finished logic is stopped and released before the button is restored.
                    if (null != countDownLogic) {
                        countDownLogic.stop();
                        countDownLogic = null;
                    }
                    stopCountDown();
                }
            }

            @Override
            public void onCountDownUpdate(int day, int hour, int minute, int second) {
            }
        });
        countDownLogic.start();
    }

    /**
     * Only restores the label and enables the button; it does not stop a running countDownLogic.
     */
    public void stopCountDown() {
        TextView sureView = (TextView) getView().findViewById(R.id.tv_sure);
        sureView.setText(sureText);
        sureView.setEnabled(true);
    }
}
