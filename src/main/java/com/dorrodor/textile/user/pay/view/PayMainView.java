/*
 * Payment sheet that lists payment methods and decides whether the pay button can proceed.
 * setPayOrder stores the order and result callback, fills the price fields and builds one row per
 * payment. Building the rows and tapping a row both set the shared payment field. setAvailBalance
 * and changePayOrder each call canPay, which compares availBalance with balance_pay_amount and
 * attaches either a paying or a recharge-only listener to the pay button. Balance and card codes
 * only move a ZViewPager parent to page 1. Other codes, and setBalancePay with a password, hand
 * the order to ZPayManage.startPay.
 */
package com.dorrodor.textile.user.pay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.action.ZPayManage;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.Payment;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class PayMainView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.creditpay_pay_amount)
    TextView tvPaymentMoney;
    @BindView(R2.id.tv_balance_pay_amount)
    TextView tvBalancePayAmount;

    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;

    private RelativeLayout llLayout;
    private TextView tvUsableMoney;//可用余额
    private TextView tvImmediatePayment;//立即支付
    private TextView tvRecharge;//充值
    /**
     * Selected payment method, read by the pay button and by setBalancePay.
     */
    private Payment payment;
    private PayResultCallBack mPayResultCallBack;
    /**
     * Boxed and null until setAvailBalance runs; canPay unboxes it.
     */
    private Float availBalance;//可用余额
    /**
     * Null until setPayOrder or changePayOrder parses it from the order.
     */
    private Float balance_pay_amount;//所需余额
    private ZPayOrder payOrder;

    public PayMainView(Context context) {
        this(context, null);
    }

    public PayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.transparent);
        LayoutInflater.from(context).inflate(R.layout.view_pay_main, this);
        ButterKnife.bind(this);

        llLayout = (RelativeLayout) findViewById(R.id.ll_layout);
        tvUsableMoney = (TextView) findViewById(R.id.tv_usable_money);
        ImageView imageClose = (ImageView) findViewById(R.id.image_close);
        // Closing only notifies the result callback; the view does not hide itself here.
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallBack();
            }
        });
        tvImmediatePayment = (TextView) findViewById(R.id.tv_immediate_payment);
        tvRecharge = (TextView) findViewById(R.id.tv_recharge);


    }

    /**
     * Both Float fields are unboxed in the comparison, so setAvailBalance and one of
     * setPayOrder/changePayOrder must both have run before this, or it throws
     * NullPointerException. Each call replaces the pay button's listener, so the latest balance
     * decides the behaviour.
     */
    private void canPay() {
        /**
         * 可用余额不小于所需余额：隐藏余额不足提示，立即支付按钮发起支付
         * 否则：显示余额不足提示和充值入口，立即支付按钮只提示先充值
         */
        if (availBalance >= balance_pay_amount) {
            llLayout.setVisibility(View.GONE);
            tvImmediatePayment.setBackgroundResource(R.drawable.red_radius_bg);
            tvImmediatePayment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payment != null) {
                        if (StringUtil.isEqual(payment.getPayment_code(), PayEnum.PayType.BALANCE_PAY.getType())) {
                            //余额支付
                            if (getParent() instanceof ZViewPager) ((ZViewPager) getParent()).setCurrentItem(1);
                            return;
                        } else if (StringUtil.isEqual(payment.getPayment_code(), PayEnum.PayType.CARD_PAY.getType())) {
                            //卡支付
                            if (getParent() instanceof ZViewPager) ((ZViewPager) getParent()).setCurrentItem(1);
                        } else {
                            // The chosen payment's params are copied into the order before handing
                            // off. The context cast requires the view to be hosted in a
                            // BaseActivity.
                            payOrder.setPayParams(payment.getPayment_params());
                            ZPayManage.startPay((BaseActivity) getContext(), payment.getPayment_code(), payOrder, mPayResultCallBack);
                        }

                    }

                }
            });
        } else {
            llLayout.setVisibility(View.VISIBLE);
            // The prefix is 4 characters and the suffix 7, so the span covers just the number. For
            // example, 12.5 gives a 15-character text with the span over indices 4 to 8, which is
            // "12.5".
            SpannableString balanceText = new SpannableString("可用余额" + availBalance + "，请充值再付款");
            balanceText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 4, balanceText.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUsableMoney.setText(balanceText);
            tvRecharge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenRechargeUtil.startRecharge((Activity) getContext(), "0");
                }
            });
            // The gray background pairs with a listener that only shows a toast, so the button no
            // longer starts a payment.
            tvImmediatePayment.setBackgroundResource(R.drawable.gray_radius_bg);
            tvImmediatePayment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(getContext(), "可用余额不足，请先充值");
                }
            });
        }
    }

    /**
     * Inflated with a null root so the row is not attached yet; createTypeList adds it to
     * llPayType.
     */
    private View createItem(final Payment payment) {
        View view = View.inflate(getContext(), R.layout.pay_type_item, null);
        ZImageView iv_icon = ViewUtil.findView(view, R.id.iv_icon);
        TextView tv_type_name = ViewUtil.findView(view, R.id.tv_type_name);

        iv_icon.load(payment.getPayment_icon());
        tv_type_name.setText(payment.getPayment_name());

        // Every created item overwrites payment, so after createTypeList the last payment in the
        // list is the one used until a row is tapped.
        setPayment(payment);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap stores this row's payment; nothing in this method changes the row's look
                // to mark it as selected.
                setPayment(payment);
            }
        });

        return view;
    }

    private void createTypeList(ArrayList<Payment> payments) {
        // A null or empty list returns before removeAllViews, leaving the old rows and the old
        // selected payment in place.
        if (ListUtil.isEmpty(payments)) return;
        // Clearing first keeps repeated setPayOrder calls from stacking duplicate rows.
        llPayType.removeAllViews();

        Iterator<Payment> iterator = payments.iterator();
        while (iterator.hasNext()) {
            Payment item = iterator.next();

            View view = createItem(item);
            llPayType.addView(view);
        }


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Refreshes amounts and reruns canPay, but keeps the existing payment rows, selected payment
     * and callback.
     */
    public void changePayOrder(ZPayOrder payOrder) {
        if (payOrder == null) return;
        this.payOrder = payOrder;
        tvPrice.setText("¥" + payOrder.getOrder_amount());
        balance_pay_amount = Float.valueOf(payOrder.getBalance_pay_amount());
        tvPaymentMoney.setText("¥" + payOrder.getCreditpay_pay_amount());
        tvBalancePayAmount.setText("¥" + payOrder.getBalance_pay_amount());
        canPay();
    }

    protected void onCallBack() {
        if (mPayResultCallBack != null) mPayResultCallBack.onCloseClickCallBack();
    }

    /**
     * balance_pay_amount must already be set by setPayOrder or changePayOrder, since canPay
     * unboxes it.
     */
    public void setAvailBalance(Float availBalance) {
        this.availBalance = availBalance;//可用余额
        canPay();
    }

    /**
     * Does nothing without an order, and only shows a toast for a blank password. It uses
     * whichever payment is currently selected.
     */
    public void setBalancePay(String payPassWord) {
        if (payOrder == null) return;
        if (StringUtil.isBlank(payPassWord)) {
            ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
            return;
        }
        ArrayMap<String, String> extension;
        if (payOrder.getExtension() != null) {
            extension = payOrder.getExtension();
        } else {
            extension = new ArrayMap<>();
        }
        // The password is put into the order's existing extension map when there is one, replacing
        // any earlier "password" entry.
        extension.put("password", payPassWord);
        //余额支付需要设置订单中的payment_params（支付参数）
        payOrder.setExtension(extension);
        payOrder.setPayParams(payment.getPayment_params());
        ZPayManage.startPay((BaseActivity) getContext(), payment.getPayment_code(), payOrder, mPayResultCallBack);
    }

    /**
     * Unlike changePayOrder, this does not call canPay, so the pay button is configured only once
     * setAvailBalance runs.
     */
    public void setPayOrder(ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        if (payOrder == null) return;
        this.payOrder = payOrder;
        this.mPayResultCallBack = payResultCallBack;
        final Float order_amount = Float.valueOf(payOrder.getOrder_amount());
        // The amount is shown through Float.toString, so an order amount of 100 displays as
        // "¥100.0", while the other two fields show the raw value.
        tvPrice.setText("¥" + order_amount);
        balance_pay_amount = Float.valueOf(payOrder.getBalance_pay_amount());//所需余额
        tvPaymentMoney.setText("¥" + payOrder.getCreditpay_pay_amount());
        tvBalancePayAmount.setText("¥" + payOrder.getBalance_pay_amount());
        createTypeList(payOrder.getPayments());
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
