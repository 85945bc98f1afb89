/*
 * Two payment entry points. pay opens ZPayDialog from a Runnable handed to
 * LoginManager.checkLogin, and startPay maps a type string onto a ZPayAction and starts it.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.view.ZPayDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.user.LoginManager;

public class ZPayManage {

    public static void pay(final Activity mActivity, final ZPayOrder mBqPay, final PayResultCallBack mPayResultCallBack) {
        LoginManager.checkLogin(mActivity, new Runnable() {
            @Override
            public void run() {
                new ZPayDialog(mActivity, mBqPay, mPayResultCallBack).show();
            }
        });
    }

    public static void startPay(Activity activity, String type, ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        ZPayAction aciton = null;
        // ALI_PAY and WX_PAY match here but leave aciton null, so nothing starts and the listener
        // hears nothing.
        if (StringUtil.isEqual(type, PayEnum.PayType.ALI_PAY.getType()) || StringUtil.isEqual(type, PayEnum.PayType.WX_PAY.getType())) {

        } else if (StringUtil.isEqual(type, PayEnum.PayType.CARD_PAY.getType())) {
            // Card and balance share BalancePayAction and differ only in the PayType passed; both
            // reach the password request.
            aciton = new BalancePayAction(activity, PayEnum.PayType.CARD_PAY, payOrder, payResultCallBack);
        } else if (StringUtil.isEqual(type, PayEnum.PayType.BALANCE_PAY.getType())) {
            aciton = new BalancePayAction(activity, PayEnum.PayType.BALANCE_PAY, payOrder, payResultCallBack);
        }
        // Unmatched type strings also leave aciton null and end here without any callback.
        if (aciton != null) {
            aciton.startPay();
        }

    }
}
