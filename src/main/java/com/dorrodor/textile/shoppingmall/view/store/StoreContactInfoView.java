/*
 * Shows a store's contact details as one text block, with a tappable licence line below it. A load
 * starts either from the owner's startLoad or, once, from onAttachedToWindow when a store id is
 * set. createDataMiner marks the request so that attaching again does not reload. bindView joins
 * the name, the info and each contact's content with newlines into the first child. Tapping the
 * licence line makes a separate business-info request and opens StoreBusinessLicenseActivity from
 * the UI thread.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.activities.StoreBusinessLicenseActivity;
import com.dorrodor.textile.shoppingmall.model.store.StoreBusinessInfoModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;

/**
 * A store's contact page: its name, info lines and contacts as text, and a line that opens its
 * business licence.
 */
public class StoreContactInfoView extends com.jalrator.android.framework.ui.data.SimpleDataView<StoreContactModel> {
  private String storeId;
  /**
   * createDataMiner sets this, so it also covers loads started from outside. Nothing clears it, so
   * a re-attached view keeps the data it already has.
   */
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
    // With no store id there is nothing to ask for. The view then waits for a later attach or an
    // explicit startLoad.
    if (!requested && storeId != null) {
      startLoad();
    }
  }

  @Override protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
    requested = true;
    return ZData.create(StoreMiners.class).getStoreContactInfoPhp(storeId, observer);
  }

  @Override protected View createView(Context context) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView textView = new TextView(context);
    int padding = DensityUtil.dip2px(context, 12);
    textView.setPadding(padding, padding, padding, padding);
    // The text view must stay child 0, because bindView finds it by that index.
    layout.addView(textView);
    TextView licence = new TextView(context);
    licence.setPadding(padding, padding, padding, padding);
    licence.setText("营业执照信息");
    licence.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        openLicence();
      }
    });
    layout.addView(licence);
    return layout;
  }

  /** Loads the store's business info and opens its licence picture. */
  private void openLicence() {
    // Each tap makes a new request. On error the observer does nothing and returns false.
    ZData.create(StoreMiners.class).getStoreBusinessInfo(storeId, new DataMiner.DataMinerObserver() {
      @Override public void onDataSuccess(DataMiner miner) {
        final StoreBusinessInfoModel model = ((StoreMiners.StoreBusinessInfoEntity) miner.getData()).getResponseData();
        // The activity is started on the UI thread through TaskUtil. A null response body opens
        // nothing.
        TaskUtil.runOnUiThread(new Runnable() {
          @Override public void run() {
            if (model != null) {
              getContext().startActivity(StoreBusinessLicenseActivity.getIntent(getContext(), model.getBusiness_licence()));
            }
          }
        });
      }

      @Override public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return false;
      }
    }).start();
  }

  @Override protected void bindView(View view, StoreContactModel data) {
    StringBuilder text = new StringBuilder();
    if (data.getStore_name() != null) {
      text.append(data.getStore_name()).append('\n');
    }
    // The info text comes after the optional name line. Each contact then adds a newline and its
    // content, so a store with no contacts ends on the info text.
    text.append(data.getStoreInfo());
    if (data.getStore_contacts() != null) {
      for (StoreContactModel.ContactInfo contact : data.getStore_contacts()) {
        text.append('\n').append(contact.getContent());
      }
    }
    ((TextView) ((ViewGroup) view).getChildAt(0)).setText(text);
  }
}
