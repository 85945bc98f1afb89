/*
 * Shows the order amount in a bottom payment sheet and lets the user pick balance, wx or zfb
 * payment, showing the total with any fee added. setPayOrder must run first: it stores the order
 * and callback, reads each payment way's rate and tip, and fills the fee labels. setAvailBalance
 * then shows or hides the top-up hint. Clicks on the options and the pay button share one onClick.
 * Balance payment moves the parent ZViewPager to its second page, which later returns the password
 * through setBalancePay. wx and zfb payments go straight to ZNewPayManage.startPay.
 */
package com.dorrodor.textile.user.newpay.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.AccountPayListModel;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewPayMainView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.creditpay_pay_amount)
    TextView tvPaymentMoney;
    @BindView(R2.id.rl_payment_amount)
    RelativeLayout rlPaymentAmount;
    @BindView(R2.id.tv_balance_pay_amount)
    CheckedTextView tvBalancePayAmount;
    @BindView(R2.id.tv_wx_pay_amount)
    CheckedTextView tvWxPayAmount;
    @BindView(R2.id.tv_zfb_pay_amount)
    CheckedTextView tvZfbPayAmount;
    @BindView(R2.id.rl_wx_amount)
    RelativeLayout rlWxAmount;
    @BindView(R2.id.rl_zfb_amount)
    RelativeLayout rlZfbAmount;
    @BindView(R2.id.tv_balance_amount_title)
    TextView tvBalanceAmountTitle;
    @BindView(R2.id.tv_wx_fee)
    TextView tvWxFee;
    @BindView(R2.id.tv_zfb_fee)
    TextView tvZfbFee;

    @BindView(R2.id.iv_wx_fee_tip)
    ImageView ivWxFeeTip;
    @BindView(R2.id.iv_zfb_fee_tip)
    ImageView ivZfbFeeTip;

    /**
     * Receives close, top-up and payment results; it is also passed unchanged to
     * ZNewPayManage.startPay, so results reach the owner of this view.
     */
    private NewPayResultCallBack mPayResultCallBack;
    private ZNewPayOrder payOrder;
    /**
     * Both amounts stay 0 until setAvailBalance and setPayOrder set them; canPay and goPay compare
     * them.
     */
    private double availBalance;      //可用余额
    private double balance_pay_amount;      //需支付的可用余额
    /**
     * Null until the user taps one of the three options; goPay only shows a toast while it is
     * null.
     */
    private PayEnum.PayType payType;
    /**
     * Taken from the matching payment way's description in setPayOrder; when empty, tapping the
     * tip icon only shows a toast.
     */
    private String wx_tip;
    private String zfb_tip;

    /**
     * Rates are multiplied by the order amount to get the fee; they stay 0 when the order lists no
     * matching payment way, so the shown total then has no fee added.
     */
    private double wx_pay_rate;    //微信
    private double zfb_pay_rate;   //支付宝

    /**
     * The top-up hint row; canPay shows it only when the balance is short.
     */
    private RelativeLayout llLayout;
    private TextView tvUsableMoney;
    private TextView tvImmediatePayment;
    private TextView tvRecharge;

    public NewPayMainView(Context context) {
        this(context, null);
    }

    public NewPayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.transparent);
        // The layout must be inflated into this view before ButterKnife.bind and findViewById,
        // because both look up ids among the inflated children.
        inflate(context, R.layout.view_new_pay_main, this);

        ButterKnife.bind(this);

        llLayout = findViewById(R.id.ll_layout);
        tvUsableMoney = findViewById(R.id.tv_usable_money);


        ImageView ivClose = findViewById(R.id.image_close);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBack();
            }
        });

        tvImmediatePayment = findViewById(R.id.tv_immediate_payment);
        tvRecharge = findViewById(R.id.tv_recharge);

        // Every one of these clicks goes to onClick, which chooses the branch by view id.
        tvBalancePayAmount.setOnClickListener(this);
        tvWxPayAmount.setOnClickListener(this);
        tvZfbPayAmount.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        ivWxFeeTip.setOnClickListener(this);
        ivZfbFeeTip.setOnClickListener(this);
        tvImmediatePayment.setOnClickListener(this);
    }

    private void canPay() {
        if (availBalance >= balance_pay_amount) {
            llLayout.setVisibility(GONE);
        } else {
            llLayout.setVisibility(VISIBLE);
            // Builds the decimal from the double's string form and rounds it half up to two
            // places, e.g. 12.5 becomes "12.50".
            String balance = new BigDecimal(availBalance + "").setScale(2, RoundingMode.HALF_UP).toString();
            SpannableString spannableString = new SpannableString("可用余额" + balance + "，请充值再付款");
            // The red span starts after the 4-character prefix and ends before the 7-character
            // suffix, so it covers only the balance digits; for "12.50" that is indices 4 to 9.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939")), 4, spannableString.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUsableMoney.setText(spannableString);
        }
    }


    /**
     * Runs when the pay button is tapped and acts on the payment option chosen in onClick.
     */
    private void goPay() {
        if (payType == null) {
            ToastUtil.show(getContext(), "请选择支付方式");
            return;
        }
        switch (payType) {
            case BALANCE_PAY:
                if (availBalance >= balance_pay_amount) {

                    // A short balance sees the top-up dialog below. With enough balance, the view
                    // moves to page 1, the password page, only when its parent is a ZViewPager;
                    // any other parent makes the tap do nothing.
                    if (getParent() instanceof ZViewPager) {
                        ZViewPager viewPager = (ZViewPager) getParent();
                        viewPager.setCurrentItem(1);
                    }
                } else {

                    ZTipDialog dialog = ZTipDialog.create(getContext());
                    dialog.setContent("您的可用余额不足，请先充值再付款");
                    dialog.setRightText("去充值");
                    dialog.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPayResultCallBack != null)
                                mPayResultCallBack.onGoRecharge();
                        }
                    });
                    dialog.show();
                }
                break;
            case WX_PAY:
            case ALI_PAY:
                // wx and zfb send the order without a password; the cast requires the view's
                // context to be a BaseActivity.
                ZNewPayManage.startPay((BaseActivity) getContext(), payType.getType(), payOrder, mPayResultCallBack);
                break;
        }

    }

    /**
     * Called by the close image; the owner decides what closing does.
     */
    protected void onCallBack() {
        if (mPayResultCallBack != null) mPayResultCallBack.onCloseClickCallBack();
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.tv_balance_pay_amount) {
            payType = PayEnum.PayType.BALANCE_PAY;

            tvBalancePayAmount.setChecked(true);
            tvWxPayAmount.setChecked(false);
            tvZfbPayAmount.setChecked(false);

            // Balance payment has no fee, so the price goes back to the order amount after a wx or
            // zfb total was shown.
            tvPrice.setText(payOrder.getOrder_amount());

        } else if (i == R.id.tv_wx_pay_amount) {
            payType = PayEnum.PayType.WX_PAY;

            tvBalancePayAmount.setChecked(false);
            tvWxPayAmount.setChecked(true);
            tvZfbPayAmount.setChecked(false);

            BigDecimal bigDecimal = payOrder.getOrder_amountBig();
            // The fee is rounded up to cents, e.g. 33.33 × 0.006 = 0.19998 gives 0.20 and a total
            // of 33.53; the total is rounded up again because the order amount may carry more than
            // two decimals.
            BigDecimal wxFee = bigDecimal.multiply(BigDecimal.valueOf(wx_pay_rate)).setScale(2, RoundingMode.UP);

            BigDecimal priceBigDecimal = bigDecimal.add(wxFee).setScale(2, RoundingMode.UP);

            tvPrice.setText(priceBigDecimal.toString());
        } else if (i == R.id.tv_zfb_pay_amount) {
            payType = PayEnum.PayType.ALI_PAY;

            tvBalancePayAmount.setChecked(false);
            tvWxPayAmount.setChecked(false);
            tvZfbPayAmount.setChecked(true);

            // Same fee calculation as the wx branch, using the zfb rate.
            BigDecimal bigDecimal = payOrder.getOrder_amountBig();
            BigDecimal zfbFee = bigDecimal.multiply(BigDecimal.valueOf(zfb_pay_rate)).setScale(2, RoundingMode.UP);

            BigDecimal priceBigDecimal = bigDecimal.add(zfbFee).setScale(2, RoundingMode.UP);
            tvPrice.setText(priceBigDecimal.toString());

        } else if (i == R.id.tv_recharge) {     //去充值
            if (mPayResultCallBack != null) mPayResultCallBack.onGoRecharge();

        } else if (i == R.id.tv_immediate_payment) {
            goPay();

        } else if (i == R.id.iv_wx_fee_tip) {
            // The tip is only known after setPayOrder found a matching payment way.
            if (StringUtil.isEmpty(wx_tip)) {
                ToastUtil.show(getContext(), "未获取到相关信息");
                return;
            }

            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setTitle("温馨提示");
            dialog.setContent(wx_tip);
            dialog.hideLeftButton();
            dialog.setRightText("关闭");
            dialog.show();

        } else if (i == R.id.iv_zfb_fee_tip) {
            if (StringUtil.isEmpty(zfb_tip)) {
                ToastUtil.show(getContext(), "未获取到相关信息");
                return;
            }

            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setTitle("温馨提示");
            dialog.setContent(zfb_tip);
            dialog.hideLeftButton();
            dialog.setRightText("关闭");
            dialog.show();
        }


    }

    /**
     * Must run after setPayOrder, because canPay compares against the balance amount that
     * setPayOrder reads from the order.
     */
    public void setAvailBalance(Double availBalance) {
        this.availBalance = availBalance;
        canPay();
    }

    /**
     * Called with the password typed on the password page. A missing order ends silently. A blank
     * password shows a toast and does not start payment. Otherwise the password is stored on the
     * order before it is sent with the selected payType.
     */
    public void setBalancePay(String payPwd) {
        if (payOrder == null) return;
        if (StringUtil.isBlank(payPwd)) {
            ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
            return;
        }

        payOrder.setPay_password(payPwd);
        ZNewPayManage.startPay((BaseActivity) getContext(), payType.getType(), payOrder, mPayResultCallBack);
    }

    /**
     * A null order is ignored and leaves the earlier order and callback in place. The order's
     * amount strings must parse as numbers, since Double.valueOf throws on anything else.
     */
    public void setPayOrder(ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
        if (payOrder == null) return;
        this.payOrder = payOrder;
        this.mPayResultCallBack = callBack;

        tvPrice.setText(payOrder.getOrder_amount());

        balance_pay_amount = Double.valueOf(payOrder.getBalance_pay_amount());
        // The credit-pay row appears only for a positive credit amount; its text gets a "¥"
        // prefix.
        if (Double.valueOf(payOrder.getCreditpay_pay_amount()) > 0) {
            rlPaymentAmount.setVisibility(VISIBLE);
            tvPaymentMoney.setText("¥" + payOrder.getCreditpay_pay_amount());
        } else {
            rlPaymentAmount.setVisibility(GONE);
        }

        // Entries are matched by payment code, and a later entry with the same code overwrites the
        // rate, label and tip of an earlier one.
        if (ListUtil.isNotEmpty(payOrder.getPayWayList())) {

            for (AccountPayListModel.ListBean data : payOrder.getPayWayList()) {
                if (data != null) {
                    if (data.getPayment_code().equals("wxpay_rc")) {

                        wx_pay_rate = data.getPay_rate();
                        String payRate = data.getPay_rateStr();
                        String marketPayRate = data.getMarket_rateStr();
                        // The 7-character prefix puts the rate at index 7. With rate "0.6%" and
                        // market rate "1%" the text is 15 characters, red covers 7 to 11 and the
                        // strikethrough covers 12 to 14, skipping the space and the closing
                        // parenthesis.
                        SpannableString spannableString = new SpannableString("(手续费费率：" + payRate + " " + marketPayRate + ")");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 7, 7 + payRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        spannableString.setSpan(strikethroughSpan, 7 + payRate.length() + 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvWxFee.setText(spannableString);

                        wx_tip = data.getDescription();

                    } else if (data.getPayment_code().equals("alipay_rc")) {
                        // Unlike the wx branch, this one also makes its row visible, so the zfb
                        // row is shown only when the order lists this payment way.
                        zfb_tip = data.getDescription();

                        rlZfbAmount.setVisibility(VISIBLE);
                        zfb_pay_rate = data.getPay_rate();
                        String payRate = data.getPay_rateStr();
                        String marketPayRate = data.getMarket_rateStr();
                        SpannableString spannableString = new SpannableString("(手续费费率：" + payRate + " " + marketPayRate + ")");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 7, 7 + payRate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        spannableString.setSpan(strikethroughSpan, 7 + payRate.length() + 1, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvZfbFee.setText(spannableString);
                    }
                }
            }
        }
    }
}
