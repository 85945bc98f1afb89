package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;

/**
 * A store's contact page: its name, info lines and contacts as text.
 */
public class StoreContactInfoView extends com.jalrator.android.framework.ui.data.SimpleDataView<StoreContactModel> {
  private String storeId;
  private boolean requested;

  public StoreContactInfoView(Context context) {
    super(context);
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  /** A page given a store but no startLoad of its own (the store page's contact tab) loads when it is attached. */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!requested && storeId != null) {
      startLoad();
    }
  }

  @Override protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
    requested = true;
    return ZData.create(StoreMiners.class).getStoreContactInfoPhp(storeId, observer);
  }

  @Override protected View createView(Context context) {
    TextView textView = new TextView(context);
    int padding = DensityUtil.dip2px(context, 12);
    textView.setPadding(padding, padding, padding, padding);
    return textView;
  }

  @Override protected void bindView(View view, StoreContactModel data) {
    StringBuilder text = new StringBuilder();
    if (data.getStore_name() != null) {
      text.append(data.getStore_name()).append('\n');
    }
    text.append(data.getStoreInfo());
    if (data.getStore_contacts() != null) {
      for (StoreContactModel.ContactInfo contact : data.getStore_contacts()) {
        text.append('\n').append(contact.getContent());
      }
    }
    ((TextView) view).setText(text);
  }
}
