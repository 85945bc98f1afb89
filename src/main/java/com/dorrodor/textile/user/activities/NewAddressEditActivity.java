package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

/**
 * 新地址编辑: the address editor on the new address endpoints.
 */
public class NewAddressEditActivity extends AddressEditActivity {

    public static Intent getIntent(Context context, String addressId, String type) {
        return putExtras(new Intent(context, NewAddressEditActivity.class), addressId, type);
    }

    @Override
    protected DataMiner loadDetail(DataMiner.DataMinerObserver observer) {
        return isSender() ? ZData.create(AddressMiners.class).getNewSenderAddressDetail(addressId, observer)
                : ZData.create(AddressMiners.class).getNewAddressDetail(addressId, observer);
    }

    @Override
    protected DataMiner saveAddress(ArrayMap params, DataMiner.DataMinerObserver observer) {
        return isSender() ? ZData.create(AddressMiners.class).editNewSenderAddress(params, observer)
                : ZData.create(AddressMiners.class).editNewAddress(params, observer);
    }
}
