/*
 * A SimpleDataView that loads the cash common information through CashMiners.getCommonInfo, builds
 * the form once in createView and fills it in bindView. The withdraw button reads and trims five
 * fields, checks the bank card, then the amount, then the pay password, and stops with a toast at
 * the first that fails. A valid form goes to CashMiners.withdrawCash with a loading dialog;
 * success toasts and calls onSuc on the UI thread, and errors fall to DataMiner's default toast.
 */
package com.dorrodor.textile.user.view.cash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.cash.CashCommonInfo;
import com.dorrodor.textile.user.model.cash.CashHistory;
import com.dorrodor.textile.user.service.CashMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 提现: the balance from the common information, the bank card (filled from the last withdrawal)
 * and the amount; submitting sends withdrawCash and reports onSuc once the server accepts it.
 */
public class WithdrawCashView extends SimpleDataView<CashCommonInfo> {

    /**
     * May be null; a success then shows only the toast.
     */
    private OnWithdrawCashCallBack onWithdrawCashCallBack;

    public WithdrawCashView(Context context) {
        this(context, null);
    }

    public WithdrawCashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWithdrawCashCallBack(OnWithdrawCashCallBack onWithdrawCashCallBack) {
        this.onWithdrawCashCallBack = onWithdrawCashCallBack;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(CashMiners.class).getCommonInfo(observer);
    }

    @Override
    protected View createView(Context context) {
        final View view = View.inflate(context, R.layout.view_withdraw_cash, null);
        ViewUtil.findView(view, R.id.btn_withdraw).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw(view);
            }
        });
        return view;
    }

    @Override
    protected void bindView(View view, CashCommonInfo data) {
        ((TextView) ViewUtil.findView(view, R.id.tv_balance)).setText(String.format("%.2f", data.getBalance()));
        ((TextView) ViewUtil.findView(view, R.id.tv_freeze)).setText("冻结金额 " + String.format("%.2f", data.getFreezePredeposit()));
        // When last is null, the bank fields keep whatever they already held.
        CashHistory last = data.getLastWithdrawCash();
        if (last != null) {
            ((EditText) ViewUtil.findView(view, R.id.et_bank_name)).setText(last.getPdc_bank_name());
            ((EditText) ViewUtil.findView(view, R.id.et_bank_no)).setText(last.getPdc_bank_no());
            ((EditText) ViewUtil.findView(view, R.id.et_bank_user)).setText(last.getPdc_bank_user());
        }
    }

    private void withdraw(View view) {
        String bankName = text(view, R.id.et_bank_name);
        String bankNo = text(view, R.id.et_bank_no);
        String bankUser = text(view, R.id.et_bank_user);
        String amount = text(view, R.id.et_amount);
        String payPassword = text(view, R.id.et_pay_password);
        // The values are trimmed, so a field holding only spaces counts as empty.
        if (StringUtil.isEmpty(bankName) || StringUtil.isEmpty(bankNo) || StringUtil.isEmpty(bankUser)) {
            ToastUtil.show(getContext(), "请填写银行卡信息");
            return;
        }
        double money;
        try {
            // An unparsable amount such as "abc", or an empty field, becomes 0, which the next
            // check rejects.
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            money = 0;
        }
        // The balance comes as a float, so the amount is held against it in the same precision.
        if (money <= 0 || (float) money > data.getBalance()) {
            // Reached for 0, for negatives and for more than the balance: with a balance of 50, 50
            // passes and 50.5 fails.
            ToastUtil.show(getContext(), "请输入正确的提现金额");
            return;
        }
        if (StringUtil.isEmpty(payPassword)) {
            ToastUtil.show(getContext(), "请输入支付密码");
            return;
        }
        // The parsed double is sent, not the typed text, so "50.50" goes out as 50.5.
        DataMiner miner = ZData.create(CashMiners.class).withdrawCash(bankName, bankNo, bankUser, money, "", payPassword, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // false leaves the error to DataMiner, which toasts the server message or a
                // network error text.
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // onDataSuccess runs on the miner's background thread, so the toast and the
                // callback move to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getContext(), "提现申请已提交");
                        if (onWithdrawCashCallBack != null) {
                            onWithdrawCashCallBack.onSuc();
                        }
                    }
                });
            }
        });
        // Must come before start(), which uses the loading context to decide whether to show the
        // dialog.
        miner.showLoading(getContext(), "正在提交...");
        miner.start();
    }

    private static String text(View view, int id) {
        // Each id must name an EditText, or the cast throws ClassCastException.
        return StringUtil.trim(((EditText) ViewUtil.findView(view, id)).getText().toString());
    }

    public interface OnWithdrawCashCallBack {
        void onSuc();
    }
}
