/*
 * Presents a password entry panel for payment. It inflates its layout, binds views, registers on
 * the event bus and asks the server whether a pay password exists, which decides between showing
 * the forget link and the set link. A text watcher removes CJK ideographs from the input and
 * enables confirm only while text remains. Confirm MD5-encodes the input and hands it to
 * InputPassWordCallBack, while back pages a parent ZViewPager to its first item. A
 * PayPasswordUpdateEvent of type 1 repeats the server check.
 */
package com.dorrodor.textile.user.newpay.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.event.PayPasswordUpdateEvent;
import com.dorrodor.textile.user.model.cash.CashCommonInfo;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.service.CashMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewInputPayPassWordView extends LinearLayout {

	/**
	 * Receives the MD5-encoded password when the user confirms; the plain text is never passed
	 * out.
	 */
	public interface InputPassWordCallBack {
		void callBack(String payPassWord);
	}

	@BindView(R2.id.et_pass_word)
	EditTextWithDelete etPassWord;
	@BindView(R2.id.tv_set_password)
	TextView tvSetPassword;
	@BindView(R2.id.tv_sure)
	TextView tvSure;
	@BindView(R2.id.tv_forget_password)
	TextView tvForgetPassword;

	private InputPassWordCallBack mInputPassWordCallBack;
	private NewPayResultCallBack mPayResultCallBack;
	/**
	 * Looked up with findViewById rather than bound by ButterKnife, after bind has run.
	 */
	private TextView tvPrice;

	public NewInputPayPassWordView(Context context) {
		this(context, null);
	}

	/**
	 * Order matters here: the layout must be inflated before ButterKnife.bind can find its views.
	 * initVerification and the text setup both use bound fields, so they must follow bind.
	 */
	public NewInputPayPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.view_new_input_password, this);
		ButterKnife.bind(this);
		EventBusHelper.register(getContext(), this);
		setBackgroundResource(R.color.transparent);
		tvPrice = ((TextView) findViewById(R.id.tv_price));
		initVerification();
		getCommonInfo();
		// Colors indices 9 to 13, the tail of this 13-character prompt; changing the wording means
		// moving these bounds.
		CharSequence content = CharSequenceUtil.colorSpan("您还未设置支付密码,去设置",
				ColorUtil.parseColorOrDefault("#3A9CED"), 9, 13);
		tvSetPassword.setText(content);
	}

	/**
	 * Fetches the cash common info and, on the UI thread, shows the forget-password link when
	 * hasPayPassword is 1. Otherwise it shows the set-password link, including when the payload is
	 * null. Errors leave both links as they were.
	 */
	private void getCommonInfo(){
		ZData.create(CashMiners.class)
				.getCommonInfo(new DataMiner.DataMinerObserver() {
					@Override
					public void onDataSuccess(DataMiner dataMiner) {
						TaskUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CashMiners.CashCommonInfoEntity cashCommonInfoEntity = (CashMiners.CashCommonInfoEntity) dataMiner.getData();
								CashCommonInfo cashCommonInfo = cashCommonInfoEntity.getResponseData();
								if (cashCommonInfo != null && cashCommonInfo.getHasPayPassword() == 1) {
									tvForgetPassword.setVisibility(View.VISIBLE);
									tvSetPassword.setVisibility(View.GONE);
								} else {
									tvForgetPassword.setVisibility(View.GONE);
									tvSetPassword.setVisibility(View.VISIBLE);
								}
							}
						});
					}

					@Override
					public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
						return false;
					}
				}).start();
	}

	/**
	 * Only refreshes the amount shown; unlike setPayOrder, it keeps the current result callback.
	 */
	public void changePayOrder(ZNewPayOrder payOrder){
		if(payOrder == null){
			return;
		}
		tvPrice.setText(payOrder.getBalance_pay_amount());
	}

	/**
	 * A null order returns early, so the previous callback stays in place.
	 */
	public void setPayOrder(ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
		if (payOrder == null) {
			return;
		}
		this.mPayResultCallBack = callBack;
		tvPrice.setText(payOrder.getBalance_pay_amount());
	}

	/**
	 * 初始化输入框验证
	 */
	public void initVerification() {
		etPassWord.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Strips characters in 0x4E00 to 0x9FFF, the CJK Unified Ideographs block; for
				// example, typing "a中" leaves "a". Deleting from s here makes the framework call
				// this watcher again on the shortened text.
				final int len = s.length();
				if(len > 0){
					for(int i = 0;i < s.length();i++){
						char ch = s.charAt(i);
						if(ch >= 0x4E00 && ch <= 0x9FFF) {
							s.delete(i, i + 1);
						}
					}
					// Uses the length after stripping, so input made only of ideographs leaves
					// confirm disabled.
					tvSure.setEnabled(s.length() > 0);
				}else{
					tvSure.setEnabled(false);
				}
			}
		});
	}


	/**
	 * 跟新支付密码
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPayPasswordUpdateEvent(final PayPasswordUpdateEvent event){
		if(event == null){
			return;
		}
		// Only type 1 triggers a re-fetch, so the link visibility is recomputed.
		if(event.getType() == 1){
			getCommonInfo();
		}
	}

	@OnClick({R2.id.iv_back, R2.id.tv_sure, R2.id.tv_forget_password, R2.id.tv_set_password})
	public void onViewClicked(View view) {
		int i = view.getId();
		if (i == R.id.iv_back) {
			// Returns to the first page only when hosted in a ZViewPager; the keyboard is hidden
			// either way.
			if (getParent() instanceof ZViewPager) {
				((ZViewPager) getParent()).setCurrentItem(0);
			}
			KeyboardUtil.hideKeyboard(etPassWord);
		} else if (i == R.id.tv_sure) {
			// The password is hashed before the emptiness check, and only the hash reaches the
			// callback.
			String mdString = MD5.encode(etPassWord.getText().toString());
			if (StringUtil.isEmpty(mdString)) {
				ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
				return;
			}
			if (mInputPassWordCallBack != null) {
				mInputPassWordCallBack.callBack(mdString);
			}
			KeyboardUtil.hideKeyboard(etPassWord);
		} else if (i == R.id.tv_forget_password) {
			// Opens the same activity with mode "1" here and "0" for the set-password link below.
			getContext().startActivity(NewUpdatePayPasswordActivity.getIntent(getContext(),"1"));

		} else if (i == R.id.tv_set_password) {
			getContext().startActivity(NewUpdatePayPasswordActivity.getIntent(getContext(),"0"));
		}
	}

	public void setInputPassWordCallBack(InputPassWordCallBack inputPassWordCallBack) {
		this.mInputPassWordCallBack = inputPassWordCallBack;
	}
}
