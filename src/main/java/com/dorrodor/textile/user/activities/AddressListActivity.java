/*
 * Lists the member's addresses of one kind and lets the user add another. initDataFromIntent
 * settles type from the "type" extra. onCreate uses that value for the title, for the list view's
 * setType and for the add button's editor intent. The screen registers itself on the event bus, so
 * an AddressChangedEvent clears and reloads the list.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.view.address.UserAddressListView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址列表: the receive addresses, or the send addresses when the route's type is
 * UserAddressListView.SEND_ADDRESS. Reloads on AddressChangedEvent.
 */
public class AddressListActivity extends TitleBarActivity {
    private String type;
    private UserAddressListView dataView;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing or empty extra falls back to RECEIVE_ADDRESS, so a plain launch without extras
        // shows receive addresses.
        type = intent.getStringExtra("type");
        if (StringUtil.isEmpty(type)) {
            type = UserAddressListView.RECEIVE_ADDRESS;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an exact SEND_ADDRESS match picks 发货地址; any other value, including the default,
        // gets 收货地址.
        setTitle(UserAddressListView.SEND_ADDRESS.equals(type) ? "发货地址" : "收货地址");
        setContentView(R.layout.activity_address_list);
        dataView = ViewUtil.findView(this, R.id.data_view);
        dataView.setType(type);
        ViewUtil.findView(this, R.id.btn_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets this screen's type and null in the address slot.
                startActivity(AddressEditActivity.getIntent(AddressListActivity.this, null, type));
            }
        });
        // Registration connects the @Subscribe method below to the event bus.
        EventBusHelper.register(this, this);
        dataView.onPageInit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChanged(AddressChangedEvent event) {
        // The event is delivered on the main thread (ThreadMode.MAIN), so the view can be cleared
        // and reloaded directly.
        dataView.cleanAndReload();
    }
}
