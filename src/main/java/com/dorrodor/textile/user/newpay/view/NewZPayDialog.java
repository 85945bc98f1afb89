/*
 * Hosts the payment flow in a bottom dialog whose content is a ZViewPager with two pages:
 * NewPayMainView and the password entry view. The dialog registers itself as the callback of both
 * pages and decides, from each payment result, whether to close, show a top-up or set-password
 * prompt, or pass the result to the caller's callback. Balance payments go from the first page to
 * the second. The password typed there returns to the first page's setBalancePay. An event-bus
 * message can also close the dialog, and closing always reports the last result.
 */
package com.dorrodor.textile.user.newpay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewZPayDialog extends DialogView implements NewPayResultCallBack {
    private ZViewPager viewPager;
    private NewPayResultCallBack mPayResultCallBack;
    private NewPayResult mPayResult;
    private Activity activity;

    /**
     * Only the public constructor uses this; it fixes the theme and the pager layout.
     */
    private NewZPayDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    private ZNewPayOrder payOrder;
    private Double availBalance;       //可用余额


    public NewZPayDialog(Activity activity, ZNewPayOrder payOrder, NewPayResultCallBack callback) {
        this(activity, R.style.DialogThemeDefalut, R.layout.dialog_view_pay);
        this.activity = activity;
        ButterKnife.bind(this, getView());
        // Registers this dialog so that onDismissEvent can close it when a
        // NewZPayDialogDismissEvent is posted.
        EventBusHelper.register(activity, this);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);


        this.payOrder = payOrder;
        // payOrder must be non-null here; its balance string is turned into the number that the
        // main page compares against.
        availBalance = Double.valueOf(StringUtil.toDouble(payOrder.getBalance()));

        this.mPayResultCallBack = callback;

        viewPager = (ZViewPager) getView();
        // Pages are built lazily by the adapter, so the two view fields below are set only once
        // the pager asks for them.
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            protected View getView(Context context, int position) {
                if (position == 0) {
                    return getPayMainView();
                } else if (position == 1) {
                    return getInputPayPassWordView();
                }
                return null;
            }
        });
        // Swiping is off, so pages change only through setCurrentItem, as the main page's goPay
        // does.
        viewPager.setScrollable(false);

    }

    private NewPayMainView payMainView;

    private View getPayMainView() {
        payMainView = new NewPayMainView(context);
        payMainView.setPayOrder(payOrder, this);
        payMainView.setAvailBalance(availBalance);
        return payMainView;
    }

    private NewInputPayPassWordView inputPayPassWordView;

    private View getInputPayPassWordView() {
        inputPayPassWordView = new NewInputPayPassWordView(context);
        inputPayPassWordView.setPayOrder(payOrder, this);
        inputPayPassWordView.setInputPassWordCallBack(new NewInputPayPassWordView.InputPassWordCallBack() {
            @Override
            public void callBack(String payPwd) {
                // The password page hands the password to the main page, which sends the payment;
                // this depends on page 0 having been built first.
                payMainView.setBalancePay(payPwd);
            }
        });
        return inputPayPassWordView;
    }

    @Override
    public void callBack(NewPayResult mPayResult) {
        this.mPayResult = mPayResult;
        if (mPayResult != null) {

            if (mPayResult.isPaySuc()) {
                dismiss();
                if (mPayResultCallBack != null) mPayResultCallBack.callBack(mPayResult);

            } else if (mPayResult.getStatus() == PayEnum.PayStatus.PAY_ING) {
                dismiss();
                if (mPayResultCallBack != null) {
                    mPayResultCallBack.callBack(mPayResult);
                }

            } else {

                switch (mPayResult.getErrorCode()) {

                    // Codes 100 and 103 are forwarded first, then the dialog closes.
                    case 100:
                    case 103:
                        if (mPayResultCallBack != null) mPayResultCallBack.callBack(mPayResult);
                        dismiss();
                        break;

                    // The dialog stays open behind a prompt whose button goes to top-up through
                    // onGoRecharge; the result is not forwarded.
                    case 102:        //余额不足

                        if (activity == null) return;

                        ZTipDialog dialog = ZTipDialog.create(activity);
                        dialog.setContent("您的可用余额不足，请先充值再付款");
                        dialog.setRightText("去充值");
                        dialog.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onGoRecharge();
                            }
                        });
                        dialog.show();

                        break;

                    // The prompt's button opens the password-setting screen, and the dialog stays
                    // open.
                    case 109:    //无支付密码    跳转到 NewUpdatePayPasswordActivity  更新支付密码

                        if (activity == null) return;

                        ZTipDialog dialog2 = ZTipDialog.create(activity);
                        dialog2.setContent("您还未设置支付密码，请先设置再进行支付操作");
                        dialog2.setRightText("去设置");
                        dialog2.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.startActivity(NewUpdatePayPasswordActivity.getIntent(activity, "1"));
                            }
                        });
                        dialog2.show();

                        break;
                    // Other error codes are forwarded, but the dialog stays open so the user can
                    // try again.
                    default:
                        if (mPayResultCallBack != null) mPayResultCallBack.callBack(mPayResult);
                        break;
                }
            }
        }

    }

    @Override
    public void onCloseClickCallBack() {

        if (mPayResultCallBack != null) mPayResultCallBack.onCloseClickCallBack();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(NewZPayDialogDismissEvent event) {
        dismiss();
    }

    @Override
    public DialogView show() {
        super.show();
        final Dialog mDialog = getBv();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                NewZPayDialog.this.onDismiss(mPayResult);
            }
        });

        // After 500 ms the pager has been laid out, so its measured height can become the dialog
        // window's height.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  //获取对话框当前的参数值

                p.height = viewPager.getHeight();
                mDialog.getWindow().setAttributes(p);

            }
        }, 500);
        return this;
    }

    @Override
    public void onDismiss(NewPayResult result) {
        if (mPayResultCallBack != null) mPayResultCallBack.onDismiss(result);
    }

    @Override
    public void onGoRecharge() {
        if (mPayResultCallBack != null) mPayResultCallBack.onGoRecharge();
    }
}
