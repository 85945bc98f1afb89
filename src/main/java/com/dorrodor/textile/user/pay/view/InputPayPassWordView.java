/*
 * Vertical layout where the user types a payment password. The constructor inflates
 * view_input_password, binds the fields and adds a watcher that removes CJK characters from the
 * input. setPayOrder or changePayOrder shows the order's balance-pay amount. Button clicks go
 * through onViewClicked: back sends null to the InputPassWordCallBack and moves a ZViewPager
 * parent to page 0. Confirm sends the typed password to that callback only if it is non-empty. The
 * third button opens UpdatePayPasswordActivity.
 */
package com.dorrodor.textile.user.pay.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.UpdatePayPasswordActivity;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InputPayPassWordView extends LinearLayout {

    @BindView(R2.id.et_pass_word)
    EditTextWithDelete etPassWord;
    /**
     * Looked up by hand after inflation instead of through a binding annotation.
     */
    private TextView tvPrice;

    private PayResultCallBack mPayResultCallBack;
    private InputPassWordCallBack mInputPassWordCallBack;

    public InputPayPassWordView(Context context) {
        this(context, null);
    }

    public InputPayPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout's children directly. This must come
        // before ButterKnife.bind, which looks those children up by id.
        LayoutInflater.from(context).inflate(R.layout.view_input_password, this);
        ButterKnife.bind(this);

        setBackgroundResource(R.color.transparent);

        tvPrice = findViewById(R.id.tv_price);

        // Each call to initVerification adds another watcher, so it runs once here.
        initVerification();
    }

    public void changePayOrder(ZPayOrder payOrder) {
        if (payOrder == null) return;
        tvPrice.setText("¥"+payOrder.getBalance_pay_amount());
    }

    public void initVerification() {
        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Strips CJK characters from the password input
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        // U+4E00 to U+9FFF is the CJK Unified Ideographs block. Deleting from s
                        // inside afterTextChanged makes Android call the watcher again with the
                        // shortened text.
                        if (c >= '\u4E00' && c <= '\u9FFF') {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * The annotation takes R2 ids because annotation values must be compile-time constants. The
     * body compares the clicked id against R ids with if/else.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_sure, R2.id.tv_forget_password})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            // Back reports null, which lets the receiver tell a cancel apart from a confirmed
            // password.
            if (mInputPassWordCallBack != null) mInputPassWordCallBack.callBack(null);
            if (getParent() instanceof ZViewPager) ((ZViewPager)getParent()).setCurrentItem(0);
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (i == R.id.tv_sure) {
            String passWord = etPassWord.getText().toString();
            // An empty password only shows a toast. The callback is not called and the keyboard
            // stays open.
            if (StringUtil.isEmpty(passWord)) {
                ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
                return;
            }
            if (mInputPassWordCallBack != null) mInputPassWordCallBack.callBack(passWord);
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (i == R.id.tv_forget_password) {
            getContext().startActivity(new Intent(getContext(), UpdatePayPasswordActivity.class));
        }
    }

    /**
     * Without a callback set, back and confirm still run their pager and keyboard steps but report
     * nothing.
     */
    public void setInputPassWordCallBack(InputPassWordCallBack inputPassWordCallBack) {
        mInputPassWordCallBack = inputPassWordCallBack;
    }

    /**
     * A null order is ignored and leaves the stored callback as it was.
     */
    public void setPayOrder(ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        if (payOrder == null) return;
        mPayResultCallBack = payResultCallBack;
        tvPrice.setText("¥"+payOrder.getBalance_pay_amount());
    }
    /**
     * payPassWord is null when the user goes back, and non-empty text when they confirm.
     */
    public interface InputPassWordCallBack {
        void callBack(String payPassWord);
    }
}
