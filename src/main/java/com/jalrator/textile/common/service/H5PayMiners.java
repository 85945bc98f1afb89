package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.h5.H5PayInfo;

public interface H5PayMiners extends MinerFactory {
    /**
     * The uri is only a query string, so the host comes from the old Node.js domain. Entries of
     * params are sent as further parameters.
     */
    @GET(dataType = OldPayInfoEntity.class,
            uri = "?act=member_payment&op=pay&getpaymentcode=1")
    @NodeJS(NodeJsDomain.NODE_JS_OLD)
    DataMiner getOldPayInfo(@MapParam ArrayMap<String, String> params,
                            DataMiner.DataMinerObserver observer);

    class OldPayInfoEntity extends BaseDataEntity<H5PayInfo> {

    }
}
