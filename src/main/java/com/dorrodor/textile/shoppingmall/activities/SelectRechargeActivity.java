/*
 * Recharges the platform account. onCreate starts three independent background loads (account
 * number, class-II card and rates), and each writes its result into a field on the UI thread.
 * recharge reads those fields when the confirm button is tapped, so a tap before the account
 * number arrives only gets a message. An online payment runs in this order: getPayOrderSn, then a
 * hand-off to UnionPayRechargeManager, then the confirm dialog, then getPaymentStatus. A paid
 * status posts Class2RechargeSuccessEvent and closes the screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.PayOrderSnModel;
import com.dorrodor.textile.shoppingmall.model.UnionRechargeRateModel;
import com.dorrodor.textile.shoppingmall.service.PayMiners;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.pay.UnionPayRechargeManager;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.Class2RechargeSuccessEvent;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Recharge of the platform account, for the route "SelectRechargeActivity?isCloseNewZPayDialog="
 * (OpenRechargeUtil): an amount and a way. UnionPay and WeChat take a pay order number
 * (getPayOrderSn) and go through UnionPayRechargeManager, after which the user confirms and the
 * order's status is asked; the class-II way, offered when a class-II card is bound, hands over to
 * Class2RechargeValidActivity for its SMS step. The server's rates are shown beside the ways.
 */
public class SelectRechargeActivity extends TitleBarActivity {

    /** payMeth of the two pay ways, as UnionPayRechargeManager sends them. */
    private static final int PAY_METH_UNION_PAY = 5;
    private static final int PAY_METH_WECHAT = 10;

    /**
     * Only the extra value "1" makes this true; a missing extra or any other value leaves it
     * false.
     */
    private boolean isCloseNewZPayDialog;

    private EditText etAmount;
    private RadioGroup rgRechargeWay;
    /**
     * Relabelled and made visible only when loadClass2Card finds a card.
     */
    private TextView rbClass2;

    /** The platform account the money goes to (balance info). */
    private String accountNo;
    /** The bound class-II card (channel type 1), whose phone gets the recharge code. */
    private BankCardDetailsModel class2Card;
    /** WeChat's fee rate, 0 until the rates come. */
    private double weChatRate;

    /**
     * The amount typed into the field, or null after a message when it is empty or not above 0.
     */
    static String checkAmount(Context context, EditText field) {
        // Trimming first means an amount of only spaces counts as blank.
        String amount = field.getText().toString().trim();
        if (StringUtil.isBlank(amount)) {
            ToastUtil.show(context, "请输入充值金额");
            return null;
        }
        // A typed "0", "0.00" or "-5" gives a value that is not above 0, so it is refused here.
        if (StringUtil.toDouble(amount) <= 0) {
            ToastUtil.show(context, "请输入正确的充值金额");
            return null;
        }
        // The trimmed text is returned, not a number, so payOnline can build an exact BigDecimal
        // from the digits as typed.
        return amount;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        isCloseNewZPayDialog = StringUtil.isEqual(intent.getStringExtra("isCloseNewZPayDialog"), "1");
    }

    /**
     * Nothing is saved; after recreation, onCreate fetches the account, card and rates again.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recharge);
        setTitle("账户充值");
        etAmount = findViewById(R.id.et_amount);
        rgRechargeWay = findViewById(R.id.rg_recharge_way);
        rbClass2 = findViewById(R.id.rb_class2);
        // Tapping before loadAccountNo answers finds accountNo still null, and recharge stops with
        // a message.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        // A guess at the flag: the pay dialog that sent the user here shows a balance the
        // recharge will change, so it is closed.
        if (isCloseNewZPayDialog) {
            // Posted before the loads start, so the dialog is asked to close as soon as this
            // screen opens.
            EventBus.getDefault().post(new NewZPayDialogDismissEvent());
        }
        // The three loads do not wait on one another, and their answers may arrive in any order.
        loadAccountNo(new Loaded<String>() {
            @Override
            public void onLoaded(String value) {
                accountNo = value;
            }
        });
        loadClass2Card(new Loaded<BankCardDetailsModel>() {
            @Override
            public void onLoaded(BankCardDetailsModel card) {
                class2Card = card;
                // With no class-II card, the radio button is left exactly as the layout has it.
                if (card != null) {
                    rbClass2.setText("二类户充值（" + cardLabel(card) + "）");
                    rbClass2.setVisibility(View.VISIBLE);
                }
            }
        });
        loadRates();
    }

    /**
     * Hands on an answer of the loaders below, on the UI thread.
     */
    interface Loaded<T> {
        void onLoaded(T value);
    }

    /**
     * The platform account's number from the balance info; nothing without a logged-in user.
     */
    static void loadAccountNo(final Loaded<String> loaded) {
        // With no user the callback is never called, so accountNo stays null and every recharge
        // attempt is refused.
        User user = LoginManager.getUser();
        if (user == null) {
            return;
        }
        DataMiner miner = ZData.create(NewPayMiners.class).getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The answer is read on the miner's callback thread and handed to the UI thread
                // before it touches any field or view.
                final BalanceInfo info = ((NewPayMiners.GetBalanceInfoEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing balance info passes null on, which recharge treats the same as
                        // a blank account.
                        loaded.onLoaded(info == null ? null : info.getAccountNo());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On an error the callback is never called, so the field keeps its earlier value.
                return false;
            }
        });
        // Any failure stays silent; the only sign of it is the later message in recharge.
        miner.setShowErrorToast(false);
        miner.start();
    }

    /**
     * As OpenRechargeUtil picks it: the last card of channel type 1 with a number, else null.
     */
    static void loadClass2Card(final Loaded<BankCardDetailsModel> loaded) {
        DataMiner miner = ZData.create(NewPayMiners.class).getBankListJava(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final ArrayList<BankCardDetailsModel> cards = ((NewPayMiners.BankListDetailsEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BankCardDetailsModel class2Card = null;
                        // A null list is walked as empty. Because the loop does not stop early,
                        // the last matching card wins: of A (type 1), B (type 2) and C (type 1), C
                        // is picked.
                        for (BankCardDetailsModel card : cards == null ? new ArrayList<BankCardDetailsModel>() : cards) {
                            if (card != null && card.getChannelType() == 1 && StringUtil.isNotEmpty(card.getBankNo())) {
                                class2Card = card;
                            }
                        }
                        // Null is passed on when no card matched.
                        loaded.onLoaded(class2Card);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowErrorToast(false);
        miner.start();
    }

    /**
     * A card as the recharge screens name it: bank and the number's last four digits.
     */
    static String cardLabel(BankCardDetailsModel card) {
        return StringUtil.nullToEmpty(card.getOpenBankName()) + " " + StringUtil.lastFourDigits(card.getBankNo());
    }

    private void loadRates() {
        // The rate request sends an empty parameter map.
        DataMiner miner = ZData.create(PayMiners.class).getRechargeRate(new ArrayMap<String, Object>(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final UnionRechargeRateModel rate = ((PayMiners.UnionRechargeRateEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null answer leaves weChatRate at 0 and every label unchanged.
                        if (rate == null) {
                            return;
                        }
                        weChatRate = rate.getWeChatOrAliPayRate();
                        // The rate is a fraction shown as a percent. For 0.006, movePointRight
                        // gives 0.6, shown as "0.6". For 0.1, movePointRight gives 10, which
                        // stripTrailingZeros turns into 1E+1, so toPlainString is needed to print
                        // "10".
                        if (weChatRate > 0) {
                            ((TextView) findViewById(R.id.rb_wechat)).setText("微信支付（手续费"
                                    + BigDecimal.valueOf(weChatRate).movePointRight(2).stripTrailingZeros().toPlainString() + "%）");
                        }
                        TextView discount = findViewById(R.id.tv_recharge_discount);
                        discount.setText(StringUtil.nullToEmpty(rate.getRechargeDiscount()));
                        // The discount line is hidden when the server sends no discount text.
                        discount.setVisibility(StringUtil.isNotEmpty(rate.getRechargeDiscount()) ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowErrorToast(false);
        miner.start();
    }

    private void recharge() {
        // Checks run in a fixed order: amount first, then account, then the chosen way.
        String amount = checkAmount(this, etAmount);
        if (amount == null) {
            return;
        }
        if (StringUtil.isBlank(accountNo)) {
            ToastUtil.show(this, "未获取到账户信息，请先开通账户");
            return;
        }
        // Any id other than the class-II or WeChat button, including -1 when nothing is checked,
        // falls through to UnionPay.
        int way = rgRechargeWay.getCheckedRadioButtonId();
        if (way == R.id.rb_class2) {
            // The class-II way sends no order request of its own; the amount, account and card
            // mobile go to the next screen.
            startActivity(Class2RechargeValidActivity.getIntent(this, amount, accountNo, class2Card.getMobile()));
        } else {
            payOnline(amount, way == R.id.rb_wechat ? PAY_METH_WECHAT : PAY_METH_UNION_PAY);
        }
    }

    /**
     * WeChat's fee is the amount times its rate; UnionPay's is taken as none (a guess: the rates
     * name only WeChat and Alipay).
     */
    private void payOnline(final String amount, final int payMeth) {
        // Built from the typed text, so "33.33" stays exactly 33.33, with no binary rounding.
        final BigDecimal payAmount = new BigDecimal(amount);
        // For example, 100 × 0.006 = 0.600, which becomes 0.60, and 33.33 × 0.006 = 0.19998, which
        // rounds half-up to 0.20.
        final BigDecimal freeAmount = payMeth == PAY_METH_WECHAT
                ? payAmount.multiply(BigDecimal.valueOf(weChatRate)).setScale(2, BigDecimal.ROUND_HALF_UP) : BigDecimal.ZERO;
        // The keys are a guess, after the fields UnionPayRechargeManager sends with the order.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("accountNo", accountNo);
        map.put("payAmount", amount);
        map.put("payMeth", payMeth);
        map.put("orderSrc", 5);
        ZData.create(PayMiners.class).getPayOrderSn(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final PayOrderSnModel model = ((PayMiners.PayOrderSnEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply with no order number ends the flow silently, with no hand-off
                        // and no dialog.
                        if (model == null || StringUtil.isBlank(model.getPayOrderSn())) {
                            return;
                        }
                        if (payMeth == PAY_METH_WECHAT) {
                            UnionPayRechargeManager.getInstance().rechargeByWeChat(SelectRechargeActivity.this, accountNo, model.getPayOrderSn(), payAmount, freeAmount);
                        } else {
                            UnionPayRechargeManager.getInstance().recharge(SelectRechargeActivity.this, accountNo, model.getPayOrderSn(), payAmount, freeAmount);
                        }
                        // The dialog opens right after the hand-off, so it is waiting when the
                        // user comes back from paying.
                        showPayConfirm(model.getPayOrderSn());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private void showPayConfirm(final String payOrderSn) {
        // Only the right button has a listener, and it is the only path to checkPaid.
        ZTipDialog.create(this)
                .setTitle("支付确认")
                .setContent("请在银联或微信内完成支付，支付成功后请点击“已完成支付”")
                .setLeftText("取消")
                .setRightText("已完成支付")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is fetched fresh on each tap of the right button.
                        checkPaid(payOrderSn);
                    }
                })
                .show();
    }

    /**
     * Status 1 is taken as paid (a guess; the reply is a bare number).
     */
    private void checkPaid(String payOrderSn) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("payOrderSn", payOrderSn);
        ZData.create(PayMiners.class).getPaymentStatus(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final Integer status = ((PayMiners.PaymentStatusEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null status, or any value other than 1, keeps the screen open with a
                        // not-paid message.
                        if (status != null && status == 1) {
                            ToastUtil.show(SelectRechargeActivity.this, "充值成功");
                            // The same event as the class-II way is posted, so its listeners
                            // refresh after an online recharge too.
                            EventBus.getDefault().post(new Class2RechargeSuccessEvent());
                            finish();
                        } else {
                            ToastUtil.show(SelectRechargeActivity.this, "充值未完成，订单尚未支付");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }
}
