/*
 * Shows the member's addresses of one kind as item views in a plain LinearLayout, with each row
 * reporting back to this activity as its listener. load() picks the sender or receiver list
 * endpoint from the type, maps sender rows to Address through ToAddress, and rebuilds the rows on
 * the UI thread. Delete and default actions send a request whose ReloadObserver calls load() again
 * on success. When started with KEY_SELECT, a tap on a row returns that address as JSON and closes
 * the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.NewAddressListModel;
import com.dorrodor.textile.user.model.address.NewSenderAddressListModel;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.dorrodor.textile.user.view.newaddress.NewAddressItemView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 新地址列表: receive addresses ("receive_address", the default) or send addresses ("send_address")
 * from the new address endpoints, with edit, delete and default actions on each row. Reloads
 * after each action and on AddressChangedEvent.
 */
public class NewAddressListActivity extends TitleBarActivity implements NewAddressItemView.OnAddressItemListener {
    /**
     * Only this exact value selects send addresses; any other non-empty type is handled as receive
     * addresses.
     */
    private static final String SEND_ADDRESS = "send_address";
    /**
     * Boolean extra; when it is absent, a row tap does nothing.
     */
    public static final String KEY_SELECT = "select";
    private String type;
    private LinearLayout llAddress;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing or empty extra falls back to receive addresses. The resolved type is then
        // passed to each row and to the editor.
        type = intent.getStringExtra("type");
        if (StringUtil.isEmpty(type)) {
            type = "receive_address";
        }
    }

    private boolean isSender() {
        return SEND_ADDRESS.equals(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(isSender() ? "发货地址" : "收货地址");
        setContentView(R.layout.activity_new_address_list);
        llAddress = ViewUtil.findView(this, R.id.ll_address);
        ViewUtil.findView(this, R.id.btn_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null address id opens the editor for a new address of this list's kind.
                startActivity(NewAddressEditActivity.getIntent(NewAddressListActivity.this, null, type));
            }
        });
        // The event bus registration lets onAddressChanged reload; the first load follows straight
        // away.
        EventBusHelper.register(this, this);
        load();
    }

    private void load() {
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Both kinds are gathered into one Address list. A null model or list yields an
                // empty list, which clears every row.
                final ArrayList<Address> addresses = new ArrayList<>();
                if (isSender()) {
                    NewSenderAddressListModel model = ((AddressMiners.NewSendAddressEntity) dataMiner.getData()).getResponseData();
                    if (model != null && model.getAddress_list() != null) {
                        for (SenderAddress senderAddress : model.getAddress_list()) {
                            // Each sender row is converted with ToAddress, so the item views
                            // handle a single type.
                            addresses.add(senderAddress.ToAddress());
                        }
                    }
                } else {
                    NewAddressListModel model = ((AddressMiners.NewAddressEntity) dataMiner.getData()).getResponseData();
                    if (model != null && model.getAddress_list() != null) {
                        addresses.addAll(model.getAddress_list());
                    }
                }
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAddresses(addresses);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        };
        DataMiner dm = isSender() ? ZData.create(AddressMiners.class).getNewSendAddressList(observer)
                : ZData.create(AddressMiners.class).getNewAddressList(observer);
        // Caching is off, so each reload after an action reads the server's current list.
        dm.setUseCache(false);
        dm.start();
    }

    private void showAddresses(ArrayList<Address> addresses) {
        // Rows are rebuilt from scratch on every load; removing the old ones first keeps reloads
        // from appending duplicates.
        llAddress.removeAllViews();
        for (Address address : addresses) {
            NewAddressItemView itemView = new NewAddressItemView(this);
            itemView.setType(type);
            itemView.setEdit(true);
            itemView.setOnAddressItemListener(this);
            itemView.bind(address);
            llAddress.addView(itemView);
        }
    }

    /**
     * MAIN thread mode lets load() be called directly; load() itself posts the rebuild to the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChanged(AddressChangedEvent event) {
        load();
    }

    @Override
    public void onAddressDelete(String address_id) {
        // ReloadObserver refreshes only on success, so a failed delete leaves the rows as they
        // were.
        DataMiner dm = isSender() ? ZData.create(AddressMiners.class).delSenderAddressNew(address_id, new ReloadObserver())
                : ZData.create(AddressMiners.class).delAddressNew(address_id, new ReloadObserver());
        dm.setLoadingContext(this);
        dm.work();
    }

    /**
     * Opened with KEY_SELECT (the settlement screen's address), a tap picks the address as the
     * result.
     */
    @Override
    public void onAddressItemClick(Address data) {
        if (getIntent().getBooleanExtra(KEY_SELECT, false)) {
            // The address goes back serialized with ZJson under the key "address".
            setResult(RESULT_OK, new Intent().putExtra("address", ZJson.toJson(data)));
            finish();
        }
    }

    @Override
    public void onAddressSelectChange(Address data) {
    }

    @Override
    public void onSetAddressDefault(boolean isDefault, Address data) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put(isSender() ? "sender_id" : "address_id", data.getAddress_id());
        // isDefault is sent as "1" or "0", so this one call both sets and clears a default, unlike
        // the editor, which only sets it.
        params.put("is_default", isDefault ? "1" : "0");
        DataMiner dm = isSender() ? ZData.create(AddressMiners.class).setSenderDefaultAddress(params, new ReloadObserver())
                : ZData.create(AddressMiners.class).setReceiveDefaultAddress(params, new ReloadObserver());
        dm.setLoadingContext(this);
        dm.work();
    }

    /**
     * Shared success handler for the row actions. It posts load() to the UI thread, while errors
     * return false and trigger no reload.
     */
    private class ReloadObserver implements DataMiner.DataMinerObserver {
        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    load();
                }
            });
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            return false;
        }
    }
}
