/*
 * Binds StoreSearchPageNew's views and routes its clicks. iv_back and iv_show_type are each stored
 * in a field and given a click listener; iv_pic only gets a listener. All three listeners call
 * onViewClicked, which picks an action by the view's id. The views that carry listeners are kept
 * in their own fields so that unbind can detach them after clearing the page's fields.
 * DebouncingOnClickListener ignores a click that comes right after one it has just handled.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreSearchPageNew_ViewBinding implements Unbinder {
  private StoreSearchPageNew target;

  /**
   * These three references exist only so unbind can remove the listeners it set here.
   */
  private View backView;

  private View showTypeView;

  private View picView;

  public StoreSearchPageNew_ViewBinding(StoreSearchPageNew target) {
    this(target, target);
  }

  public StoreSearchPageNew_ViewBinding(final StoreSearchPageNew target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'ivShowType' and method 'onViewClicked'");
    target.ivShowType = Utils.castView(view, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    showTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", StoreSearchMainViewNew.class);
    target.vOffset = Utils.findRequiredView(source, R.id.view_offset, "field 'vOffset'");
    // iv_pic has no field on the page and is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSearchPageNew target = this.target;
    // Unbind works once: target is set to null first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShowType = null;
    target.editSearch = null;
    target.mainView = null;
    target.vOffset = null;

    // Removing the listeners stops a later click from calling into a page whose fields are now
    // null.
    backView.setOnClickListener(null);
    backView = null;
    showTypeView.setOnClickListener(null);
    showTypeView = null;
    picView.setOnClickListener(null);
    picView = null;
  }
}
