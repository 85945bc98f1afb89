/*
 * Wraps a view from the caller in a full-width popup that sits inside a container with a cover
 * view, and tapping the cover dismisses the popup. The content is put together once in the
 * constructor. Every show goes through the showAsDropDown override, which skips showing when the
 * context has no live activity and corrects the height on Android 7.0. The showZAsDropDown
 * overloads only fill in zero offsets and a default gravity.
 */
package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.textile.common.R;

public class ZPopwindow extends PopupWindow {
    /**
     * 由上而下弹出
     */
    public static final int TOP_TO_BOTTOM = 0;
    /**
     * 由左而右弹出
     */
    public static final int LEFT_TO_RIGHT = 1;
    /**
     * 由下而上弹出
     */
    public static final int BOTTOM_TO_TOP = 2;

    private Context mContext;

    public ZPopwindow(Context context, View view) {
        super(context);
        this.mContext = context;
        initView(context, view);
    }

    private void initView(Context context, View popView) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_content_view, null);
        //点击popwindow外部时popwindow消失
        viewGroup.findViewById(R.id.cover_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The caller's view is added after the children of the inflated layout, including the
        // cover view.
        viewGroup.addView(popView);
        setContentView(viewGroup);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);// 设置focusable标志,才能获取焦点
        setTouchable(true); // 设置焦点事件可用
        setBackgroundDrawable(new ColorDrawable(0));// 设置透明背景
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        Activity a = ContextUtil.getActivity(mContext);
        if (null != a && !a.isFinishing()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {//7.0上，对弹窗的高度修正
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // Height runs from the anchor's visible bottom to the screen bottom: a 1920-pixel
                // screen with the anchor ending at 400 gives 1520. The value stays set for later
                // shows.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    /** 显示PopupWindow, 左对齐 */
    public void showZAsDropDown(View anchor) {
        // Default alignment lines the popup up with the anchor's start edge, with no offset.
        showZAsDropDown(anchor, Gravity.START | Gravity.TOP);
    }

    /** 显示PopupWindow, 自定义对齐 */
    public void showZAsDropDown(View anchor, int gravity) {
        showZAsDropDown(anchor, 0, 0, gravity);
    }

    /** 显示PopupWindow, 4个参数 */
    private void showZAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showAsDropDown(anchor, xoff, yoff, gravity);

    }

}
