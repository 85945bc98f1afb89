/*
 * Builds the pay bottom sheet and routes its outcomes: both pages report to this dialog as their
 * PayResultCallBack, and it passes each call on to the caller's callback when one is set. A
 * password typed on page 1 goes to the PayMainView made for page 0, so page 0 must exist before a
 * password arrives. A result dismisses the sheet before the caller hears of it, a close tells the
 * caller first and then dismisses, and a pay error leaves the sheet shown.
 */
package com.dorrodor.textile.user.pay.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom sheet of the older pay flow: a non-swipeable ZViewPager with PayMainView on page 0 and
 * the password entry on page 1. It closes on a result or on the close button and forwards both to
 * the caller's callback.
 */
public class ZPayDialog extends DialogView implements PayResultCallBack {
    private ZViewPager viewPager;
    private PayResultCallBack mPayResultCallBack;
    private ZPayOrder payOrder;
    private PayMainView payMainView;

    /**
     * Private; only the public constructor calls it, with the fixed theme and layout.
     */
    private ZPayDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public ZPayDialog(Activity activity, ZPayOrder payOrder, PayResultCallBack callback) {
        this(activity, R.style.DialogThemeDefalut, R.layout.dialog_view_pay);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        this.payOrder = payOrder;
        this.mPayResultCallBack = callback;

        // The dialog's view is cast to ZViewPager, so the root of dialog_view_pay must be one or
        // this throws ClassCastException.
        viewPager = (ZViewPager) getView();
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            protected View getView(Context context, int position) {
                return position == 0 ? getPayMainView() : getInputPayPassWordView();
            }
        });
        viewPager.setScrollable(false);
    }

    private View getPayMainView() {
        // Kept in a field because the password callback below calls setBalancePay on it.
        payMainView = new PayMainView(context);
        payMainView.setPayOrder(payOrder, this);
        payMainView.setAvailBalance(Float.valueOf((float) StringUtil.toDouble(payOrder.getBalance())));
        return payMainView;
    }

    private View getInputPayPassWordView() {
        InputPayPassWordView inputPayPassWordView = new InputPayPassWordView(context);
        inputPayPassWordView.setPayOrder(payOrder, this);
        inputPayPassWordView.setInputPassWordCallBack(new InputPayPassWordView.InputPassWordCallBack() {
            @Override
            public void callBack(String payPwd) {
                // null means the user went back to page 0; nothing to pay then.
                if (payPwd != null) payMainView.setBalancePay(payPwd);
            }
        });
        return inputPayPassWordView;
    }

    @Override
    public void callBack(PayResult result) {
        dismiss();
        if (mPayResultCallBack != null) mPayResultCallBack.callBack(result);
    }

    @Override
    public void onCloseClickCallBack() {
        if (mPayResultCallBack != null) mPayResultCallBack.onCloseClickCallBack();
        dismiss();
    }

    @Override
    public void onPayError() {
        if (mPayResultCallBack != null) mPayResultCallBack.onPayError();
    }
}
