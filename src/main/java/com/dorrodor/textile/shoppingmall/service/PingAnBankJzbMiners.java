/*
 * Declares one POST to the Java API that sends accountType as a String and reads the reply as a
 * bare BaseDataEntity with no typed payload; the observer comes last, as in the other miner
 * interfaces.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PingAnBankJzbMiners extends MinerFactory {

    @JavaApi
    @POST(dataType = BaseDataEntity.class, uri = "/zjf-pays/panAddData/userOpenAccount")
    DataMiner userOpenAccount(
            @Param("accountType") String accountType,
            DataMiner.DataMinerObserver observer);
}
