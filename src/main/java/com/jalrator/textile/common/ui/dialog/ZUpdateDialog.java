/*
 * Shows an update prompt whose title, text lines and buttons are added at run time into fixed
 * containers. addButton stacks full-width buttons with one-pixel dividers between them. One button
 * can be marked as the focus button, which then carries the download progress. updateStatus is
 * kept in the dialog as well as on that button, so a status set before the focus button exists is
 * applied when the button is added. reset, setProgress and isFinish all act on that focus button.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.ProgressButton;

/**
 * 更新版本弹窗
 */
public class ZUpdateDialog extends DialogView {
    private ProgressButton progressButton;
    private String progressText;
    private boolean updateStatus;
    private Context mContext;
    private LinearLayout buttonLayout;

    public ZUpdateDialog(Context context) {
        // Uses the update layout and theme, then caches the button container that addButton fills.
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_update);
        this.mContext = context;
        buttonLayout = ((LinearLayout) getView().findViewById(R.id.button_layout));
        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    public ZUpdateDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    private void addDivider() {
        // A divider goes in only when a button is already present, so three buttons give button,
        // divider, button, divider, button.
        if (buttonLayout.getChildCount() > 0) {
            View split_hr = new View(context);
            LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            split_hr.setBackgroundResource(R.color.common_bg_dark);
            split_hr.setLayoutParams(paramsButton);
            buttonLayout.addView(split_hr);
        }
    }

    public ZUpdateDialog addButton(String text, View.OnClickListener listener, boolean isFouncsButton) {
        ProgressButton button = new ProgressButton(context);
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(context.getResources().getColor(R.color.common_blue));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(paramsButton);
        button.setText(text);
        int padding = DensityUtil.dp2px(mContext, 15);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        addDivider();
        buttonLayout.addView(button);
        // A new focus button replaces any earlier one. Its label is kept for reset, and the stored
        // status is pushed onto it.
        if (isFouncsButton) {
            progressText = text;
            progressButton = button;
            setUpdateStatus(updateStatus);
        }
        return this;
    }

    /** 进度条是否加载完成 */
    public boolean isFinish() {
        // Needs a focus button from addButton first; without one, progressButton is null.
        return progressButton.isFinish();
    }

    /** 重置进度 */
    public void reset() {
        // Clears the status on both the dialog and the button, drops the finished flag and puts
        // back the label given to addButton.
        setUpdateStatus(false);
        progressButton.setFinish(false);
        progressButton.setText(progressText);
    }

    /**
     * 添加文本
     */
    public ZUpdateDialog addText(String text) {
        TextView tv_text = new TextView(context);
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_text.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        tv_text.setGravity(Gravity.LEFT);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_text.setLayoutParams(params);
        if (StringUtil.isEmpty(text)) {
            tv_text.setText("");
        } else {
            tv_text.setText(text);
        }
        ((ViewGroup) getView().findViewById(R.id.content)).addView(tv_text);
        return this;
    }

    /** 设置进度 */
    public void setProgress(int progress) {
        // Ignored until a focus button has been added.
        if (progressButton != null) {
            progressButton.setProgress(progress);
        }
    }

    /**
     * 设置标题
     */
    public ZUpdateDialog setTitle(String text) {
        TextView tvTitle = (TextView) getView().findViewById(R.id.tv_title);
        tvTitle.setText(text);
        return this;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
        if (progressButton != null) {
            progressButton.setUpdateStatus(updateStatus);
        }
    }

}
