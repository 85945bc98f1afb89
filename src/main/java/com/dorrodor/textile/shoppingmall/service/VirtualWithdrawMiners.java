/*
 * Declares one POST that sends a withdrawal request to the PHP domain under /api/account_pan and
 * types only success or failure.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface VirtualWithdrawMiners extends MinerFactory {
    /**
     * The ArrayMap maps String to String here, unlike the Object-valued maps elsewhere, so callers
     * must turn numbers into strings first.
     */
    @POST(uri = "/api/account_pan/withdraw_virtual", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner virtualWithdraw(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver dataMinerObserver);
}
