/*
 * Connects InputPayPassWordView to its layout. The constructor assigns etPassWord and finds the
 * back, confirm and forgot-password views in source. Each of those gets a debouncing listener that
 * forwards the click to onViewClicked. The three clickable views are kept in fields so unbind can
 * remove their listeners. unbind works once; a second call throws.
 */
package com.dorrodor.textile.user.pay.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InputPayPassWordView_ViewBinding implements Unbinder {
  private InputPayPassWordView target;

  private View backView;

  private View sureView;

  private View forgetPasswordView;

  public InputPayPassWordView_ViewBinding(InputPayPassWordView target) {
    // With a single argument, the target view is also the root searched for ids.
    this(target, target);
  }

  public InputPayPassWordView_ViewBinding(final InputPayPassWordView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InputPayPassWordView target = this.target;
    // Clearing target first is what makes a second unbind call throw instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassWord = null;

    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
