/*
 * Looks up the search field and the two address lists by id and assigns them to
 * DaiFaSearchAddressActivity, then clears them again on unbind. Lookups are required, so a missing
 * id or a wrong view type throws during construction.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaReceiveListView;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaSenderListView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class DaiFaSearchAddressActivity_ViewBinding implements Unbinder {
  private DaiFaSearchAddressActivity target;

  public DaiFaSearchAddressActivity_ViewBinding(DaiFaSearchAddressActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DaiFaSearchAddressActivity_ViewBinding(DaiFaSearchAddressActivity target, View source) {
    this.target = target;

    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditTextWithDelete.class);
    target.senderList = Utils.findRequiredViewAsType(source, R.id.sender_list, "field 'senderList'", DaiFaSenderListView.class);
    target.receiveList = Utils.findRequiredViewAsType(source, R.id.receive_list, "field 'receiveList'", DaiFaReceiveListView.class);
  }

  @Override
  public void unbind() {
    DaiFaSearchAddressActivity target = this.target;
    // A cleared target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editView = null;
    target.senderList = null;
    target.receiveList = null;
  }
}
