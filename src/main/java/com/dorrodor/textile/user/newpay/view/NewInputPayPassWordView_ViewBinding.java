/*
 * Binds the password view's fields and routes clicks on the set, confirm, forget and back views to
 * its onViewClicked. It keeps each clicked view so that unbind can detach its listener. unbind
 * nulls the target first, so a second call throws, and then clears the bound fields and listeners.
 */
package com.dorrodor.textile.user.newpay.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewInputPayPassWordView_ViewBinding implements Unbinder {
	private NewInputPayPassWordView target;

	private View tvSetPasswordView;
	private View tvSureView;
	private View tvForgetPasswordView;
	private View ivBackView;

	public NewInputPayPassWordView_ViewBinding(NewInputPayPassWordView target) {
		// Uses the view itself as the root to search for child views.
		this(target, target);
	}

	public NewInputPayPassWordView_ViewBinding(final NewInputPayPassWordView target, View source) {
		this.target = target;

		// The findRequiredView variants throw when an id is missing from the layout, so the layout
		// must contain every id bound here.
		target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextWithDelete.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_set_password, "field 'tvSetPassword' and method 'onViewClicked'");
		target.tvSetPassword = Utils.castView(view, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
		tvSetPasswordView = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, which
		// keeps a quick double tap from running onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
		target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
		tvSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
		target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
		tvForgetPasswordView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The back view has no field, only the click handler, so it is kept solely for unbind.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		NewInputPayPassWordView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears the view references so the target holds no stale views after unbinding.
		target.etPassWord = null;
		target.tvSetPassword = null;
		target.tvSure = null;
		target.tvForgetPassword = null;

		tvSetPasswordView.setOnClickListener(null);
		tvSetPasswordView = null;
		tvSureView.setOnClickListener(null);
		tvSureView = null;
		tvForgetPasswordView.setOnClickListener(null);
		tvForgetPasswordView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
