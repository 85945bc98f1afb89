/*
 * Lets the user repay an amount against one credit period. onCreate wires the views and requests a
 * repayment preview for the income account and period. When the preview succeeds, the outstanding
 * amount is shown and stored in repamentTotalAmount. A text watcher keeps money in step with the
 * input and limits it to two decimals. The confirm click checks money against that stored total
 * and above zero, then passes the request to ZRepaymentManage, whose callbacks show toasts on the
 * UI thread.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentPreViewModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.dorrodor.textile.user.repayment.RePaymentResultCallBack;
import com.dorrodor.textile.user.repayment.ZRepaymentManage;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;

/*
 *
 *
 * 还款
 * */

public class RepaymentActivity extends TitleBarActivity implements View.OnClickListener {
    public static final String CONTRACT_NO = "contractNo";
    public static final String INCOME_ACCOUNT_NO = "incomeAccountNo";
    public static final String PERIOD = "period";

    private EditText editMoney;
    private Button butSure;
    private String contractNo;
    private String incomeAccountNo;
    /**
     * This field is filled from getLongExtra with a default of 0, so a missing extra becomes
     * period 0 and not null.
     */
    private Long period;
    private String money;
    private Double moneyValue;
    private ImageView ivClear;
    private TextView tvRemainderRepayment;
    /**
     * This stays 0 until the preview arrives or whenever the preview fails, so until then any
     * positive amount is rejected as exceeding the amount due. For example, an input of 5 gives 5
     * > 0.
     */
    private double repamentTotalAmount;

    public static Intent getIntent(Context context, String contractNo, String incomeAccountNo, long period) {
        Intent intent = new Intent(context, RepaymentActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(INCOME_ACCOUNT_NO, incomeAccountNo);
        intent.putExtra(PERIOD, period);
        return intent;
    }


    @Override
    protected void initDataFromIntent(Intent intent) {
        contractNo = intent.getStringExtra(CONTRACT_NO);
        incomeAccountNo = intent.getStringExtra(INCOME_ACCOUNT_NO);
        period = intent.getLongExtra(PERIOD, 0L);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment);
        setTitle("账期还款");
        editMoney = (EditText) findViewById(R.id.edit_money);
        butSure = (Button) findViewById(R.id.but_sure);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        tvRemainderRepayment = (TextView) findViewById(R.id.tv_remainder_repayment);
        initEdit();
        butSure.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        // The preview is requested only once, in onCreate, so the amount due is not refreshed when
        // the screen resumes.
        ZData.create(PaymentMiners.class).repaymentPreView(incomeAccountNo, period, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // The failure branch does nothing here, which leaves repamentTotalAmount at 0.
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The data is cast to PaymentPreViewEntity, so the miner must return that type for
                // this request.
                final PaymentPreViewModel model = ((PaymentMiners.PaymentPreViewEntity) dataMiner.getData()).getResponseData();
                // The callback may arrive off the main thread, so view updates and the total are
                // posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) {
                            if (!StringUtil.isEmpty(model.getAmountDue_fmt())) {
                                String text = "剩余应还金额，" + model.getAmountDue_fmt() + "(元)";
                                // The span starts at index 7, which is the length of the Chinese
                                // prefix, so only the amount and the unit that follows it are
                                // colored.
                                tvRemainderRepayment.setText(CharSequenceUtil.colorSpan(text, ColorUtil.parseColorOrDefault("#ff2d51"), 7, text.length()));
                            }
                            // The total is stored even when the formatted text is empty, so the
                            // limit check still applies.
                            repamentTotalAmount=model.getAmountDue();
                        }
                    }
                });
            }
        }).start();


    }

    private void initEdit() {
        editMoney.addTextChangedListener(new TextWatcher() {
            // This flag is set in onTextChanged and read in afterTextChanged for the same edit.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Ansen", "内容改变之前调用:" + s);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // This counts the characters from the last dot to the end. For "12.345", 6 - 2
                    // = 4, so the flag is set. For "12.34", 5 - 2 = 3, so the text is kept.
                    if ((s.length() - s.toString().lastIndexOf(".")) >= 4) {
                        deleteLastChar = true;
                    } else {
                        deleteLastChar = false;
                    }
                }
                Log.i("Ansen", "内容改变，可以去告诉服务器:" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Ansen", "内容改变之后调用:" + s);
                // money is copied from the raw text on every change, so it follows what is shown
                // even after the corrections below.
                money = s.toString();
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {//最多2位小数
                    // setText runs this watcher again with the shortened text, and that inner pass
                    // clears the flag and updates money. setSelection then moves the cursor back
                    // to the end.
                    editMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    editMoney.setSelection(editMoney.getText().length());
                }
                //以.开头时前面补0
                if (s.toString().startsWith(".")) {
                    // For example, ".5" becomes "0.5", which keeps a leading dot from reaching the
                    // number parsing below.
                    money = "0" + money;
                    editMoney.setText(money);
                    editMoney.setSelection(editMoney.getText().length());
                }
                if (!StringUtil.isEmpty(money)) {
                    moneyValue = Double.valueOf(money);
                }
            }
        });
    }

    //确认还款按钮弹框提示
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Checks run in this order: empty input, above the amount due, then zero or negative. For
        // example, with 100 due, an input of 150 gets the exceed toast and 0 gets the zero toast.
        if (id == R.id.but_sure) {
                if (!StringUtil.isEmpty(money)) {
                    double paymentMoney=Double.parseDouble(money);
                    if (paymentMoney > repamentTotalAmount) {
                        ToastUtil.show(RepaymentActivity.this, "不能超出应还金额");
                        return;
                    }
                    if(paymentMoney<=0){
                        ToastUtil.show(RepaymentActivity.this, "还款金额不能为0");
                        return;
                    }

                    // The validated amount is sent together with the contract, account and period.
                    // The result only comes back through the callbacks below.
                    ZRepaymentManage.repayment(this, contractNo, incomeAccountNo, period, paymentMoney, new RePaymentResultCallBack() {
                        @Override
                        public void onCloseClickCallBack() {

                        }

                        @Override
                        public void onSuccess() {
                            // Both callbacks post their toasts to the UI thread, so they work
                            // whichever thread the manager calls them from.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(RepaymentActivity.this, "余额充足还款成功");
                                }
                            });

                        }


                        @Override
                        public void onError(final String msg) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(RepaymentActivity.this, msg);
                                }
                            });

                        }
                    });

                } else {
                    ToastUtil.show(RepaymentActivity.this, "请输入还款金额");
                }
        } else if (id == R.id.iv_clear) {
                // Clearing the field runs the watcher, which sets money to "", so the next confirm
                // tap shows the enter-amount prompt.
                editMoney.setText("");
        }

    }
}
