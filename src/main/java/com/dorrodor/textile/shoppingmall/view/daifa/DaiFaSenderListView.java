/*
 * Supplies DaiFaAddressListView with the sender address list: createDataMiner requests it,
 * getAddresses unwraps the response, and the three getters pick each entry's sender name, mobile
 * and address fields. It differs from DaiFaReceiveListView only in the request, the fields it
 * reads and the true it passes to the base constructor.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressEntity;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

import java.util.ArrayList;

/**
 * The user's sender addresses.
 */
public class DaiFaSenderListView extends DaiFaAddressListView<SenderAddressBean> {

    public DaiFaSenderListView(Context context) {
        // Chains to the attribute constructor with no attributes.
        this(context, null);
    }

    public DaiFaSenderListView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(DaiFaMiners.class).getSenderAddressList("sender_list", observer);
    }

    @Override
    protected ArrayList<SenderAddressBean> getAddresses(DataMiner miner) {
        SenderAddressEntity entity = ((DaiFaMiners.SenderEntity) miner.getData()).getResponseData();
        // A response without a body yields null rather than an empty list.
        return entity == null ? null : entity.getSender_list();
    }

    @Override
    protected String getName(SenderAddressBean address) {
        return address.getSender_name();
    }

    @Override
    protected String getPhone(SenderAddressBean address) {
        return address.getSender_mobile();
    }

    @Override
    protected String getAddress(SenderAddressBean address) {
        return address.getSender_address();
    }
}
