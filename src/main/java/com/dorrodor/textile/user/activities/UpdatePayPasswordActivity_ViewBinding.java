/*
 * Looks up the views of an UpdatePayPasswordActivity, stores them in its fields, and sends clicks
 * on the show_password, tv_send_code, tv_sure and tv_arrangement views to the activity's one
 * onViewClicked method. The constructor does all lookups and listener setup, and unbind undoes
 * both and may run only once per binding.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity and can detect a second call; it is set to null when the
   * bindings are cleared.
   */
  private UpdatePayPasswordActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View showPasswordView;

  private View tvSendCodeView;

  private View tvSureView;

  private View tvArrangementView;

  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePayPasswordActivity_ViewBinding(final UpdatePayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error when the id is absent or the view has another type, and
    // the quoted text only names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    // Clicks are debounced and then passed on with the clicked view, so all four listeners share
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    })

    ;

    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    })

    ;

    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    })

    ;

    view = Utils.findRequiredView(source, R.id.tv_arrangement, "field 'tvArrangement' and method 'onViewClicked'");
    target.tvArrangement = Utils.castView(view, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    tvArrangementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    })

    ;
  }

  @Override
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvPhone = null;
    target.editPassword = null;
    target.showPassword = null;
    target.editCheckCode = null;
    target.tvSendCode = null;
    target.tvSure = null;
    target.tvArrangement = null;

    // Removing each listener drops the anonymous instance that captures the activity, so the view
    // no longer references it.
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvArrangementView.setOnClickListener(null);
    tvArrangementView = null;
  }
}
