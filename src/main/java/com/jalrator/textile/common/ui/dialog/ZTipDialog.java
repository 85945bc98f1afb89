/*
 * Provides a confirm-style dialog with a title, text or custom content, an optional error line and
 * two buttons. create inflates the layout, attaches click handlers to both buttons and restyles
 * them for the current channel. The fluent setters then fill in text, swap content and store
 * listeners. The button handlers read the listener and dismiss fields when a click happens, so
 * setters called after create still take effect. Each click runs the caller's listener first and
 * then, if its flag is set, dismisses the dialog.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.config.Config;

/**
 * （左右按钮）提示弹窗
 */
public class ZTipDialog extends DialogView {
    /**
     * Both flags start true, so by default either button closes the dialog after its listener
     * runs.
     */
    private boolean dismissOnRightClick = true;
    private boolean dismissOnLeftClick = true;
    /**
     * When a listener is null, its button does nothing but dismiss, and only if its flag is set.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    ZTipDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public static ZTipDialog create(final Context context) {
        final ZTipDialog dialog = new ZTipDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_tip);

        TextView rightBtn = (TextView) dialog.getView().findViewById(R.id.tv_right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dismiss, so it still sees the dialog open.
                if (dialog.rightClickListener != null) {
                    dialog.rightClickListener.onClick(v);
                }
                if (dialog.dismissOnRightClick) {
                    dialog.dismiss();
                }
            }
        });

        TextView leftBtn = (TextView) dialog.getView().findViewById(R.id.tv_left);
        leftBtn.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.leftClickListener != null) {
                    dialog.leftClickListener.onClick(v);
                }
                if (dialog.dismissOnLeftClick) {
                    dialog.dismiss();
                }
            }
        }));

        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        //可根据渠道id 显示不同的样式
        if ("1".equals(Config.channelId)) {
            // Channel "1" gets its own left-button text color and outline and its own right-button
            // fill. The later branches do the same for ids 2, 3, 4 and 6. Any other id, null
            // included, keeps the layout's styling, since equals on a literal returns false for
            // it.
            leftBtn.setTextColor(context.getResources().getColor(R.color.color_main_color1));
            leftBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_d39d41);
            rightBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_d39d41_e8bf89);
        } else if ("2".equals(Config.channelId)) {
            leftBtn.setTextColor(context.getResources().getColor(R.color.color_main_color2));
            leftBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_ff5556);
            rightBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff5556_ff547c);
        } else if ("3".equals(Config.channelId)) {
            leftBtn.setTextColor(context.getResources().getColor(R.color.color_main_color3));
            leftBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_ff3838);
            rightBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff3838_ff5555);
        } else if ("4".equals(Config.channelId)) {
            leftBtn.setTextColor(context.getResources().getColor(R.color.color_main_color4));
            leftBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_fc2965);
            rightBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff6388_fc2965);
        } else if ("6".equals(Config.channelId)) {
            leftBtn.setTextColor(context.getResources().getColor(R.color.color_main_color6));
            leftBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_2357e8);
            rightBtn.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_4098ee_2357e8);
        }
        return dialog;
    }

    /**
     * 设置自定义内容布局
     */
    public ZTipDialog setContentView(View contentView) {
        // Shows the custom container and hides the plain text view. Each call appends another
        // child, so calling twice stacks both views.
        ViewGroup layout = (ViewGroup) getView().findViewById(R.id.content);
        layout.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.tv_content).setVisibility(View.GONE);
        ((ViewGroup) getView().findViewById(R.id.content)).addView(contentView);
        return this;
    }

    /**
     * 设置内容
     */
    public ZTipDialog setContent(CharSequence content) {
        // Sets text only; after setContentView this view is hidden and the text won't show.
        TextView tv_text = (TextView) getView().findViewById(R.id.tv_content);
        tv_text.setText(content);
        return this;
    }

    /**
     * 设置错误提示
     */
    public ZTipDialog setErrorTip(CharSequence content) {
        // The error line is made visible on first use, and nothing here hides it again.
        TextView tv_text = (TextView) getView().findViewById(R.id.tv_error_tip);
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText(content);
        return this;
    }

    /**
     * 设置左边按钮监听事件
     */
    public ZTipDialog setLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
        return this;
    }

    /**
     * hide 左边按钮
     */
    public ZTipDialog hideLeftButton() {
        ((TextView) getView().findViewById(R.id.tv_left)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.btn_split)).setVisibility(View.GONE);
        // The btn_split view is hidden along with the button, so the remaining button has no
        // divider beside it.
        return this;
    }
    /**
     * 设置左边按钮文字
     */
    public ZTipDialog setLeftText(String text) {
        ((TextView) getView().findViewById(R.id.tv_left)).setText(text);
        return this;
    }

    /**
     * 设置点击右边按钮后是否需要dismiss弹窗
     */
    public ZTipDialog setDismissOnRightClick(boolean dismiss) {
        // With false, the right button only runs its listener, and the caller must dismiss the
        // dialog itself.
        dismissOnRightClick = dismiss;
        return this;
    }

    /**
     * 设置右边按钮监听
     */
    public ZTipDialog setRightClickListener(View.OnClickListener listener) {
        // The listener is stored, not attached: the handler set up in create reads this field on
        // each click.
        this.rightClickListener = listener;
        return this;
    }

    /**
     * hide 右边按钮
     */
    public ZTipDialog hideRightButton() {
        ((TextView) getView().findViewById(R.id.tv_right)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.btn_split)).setVisibility(View.GONE);
        // As with the left button, the btn_split view is hidden along with this one.
        return this;
    }

    /**
     * 设置右边按钮文字
     */
    public ZTipDialog setRightText(CharSequence text) {
        ((TextView) getView().findViewById(R.id.tv_right)).setText(text);
        return this;
    }

    /**
     * 设置标题
     */
    public ZTipDialog setTitle(String text) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(text);
        return this;
    }

}
