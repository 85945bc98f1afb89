/*
 * Supplies DaiFaAddressListView with the receive address list: createDataMiner requests it,
 * getAddresses unwraps the response, and the three getters pick each entry's name, mobile phone
 * and address fields. It differs from DaiFaSenderListView only in the request, the fields it reads
 * and the false it passes to the base constructor.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;

import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressEntity;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

import java.util.ArrayList;

/**
 * The user's receive addresses.
 */
public class DaiFaReceiveListView extends DaiFaAddressListView<ReceiveAddressBean> {

    public DaiFaReceiveListView(Context context) {
        // Chains to the attribute constructor with no attributes.
        this(context, null);
    }

    public DaiFaReceiveListView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(DaiFaMiners.class).getReceiveAddressList("address_list", observer);
    }

    @Override
    protected ArrayList<ReceiveAddressBean> getAddresses(DataMiner miner) {
        ReceiveAddressEntity entity = ((DaiFaMiners.ReceiveEntity) miner.getData()).getResponseData();
        // A response without a body yields null rather than an empty list.
        return entity == null ? null : entity.getAddress_list();
    }

    @Override
    protected String getName(ReceiveAddressBean address) {
        return address.getTrue_name();
    }

    @Override
    protected String getPhone(ReceiveAddressBean address) {
        return address.getMob_phone();
    }

    @Override
    protected String getAddress(ReceiveAddressBean address) {
        return address.getAddress();
    }
}
