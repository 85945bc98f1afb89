/*
 * Declares two GET calls on the /v1 Node domain, each returning a DataMiner and handing its reply,
 * typed by a nested entity, to the given observer.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.fabric.FabricModel;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface SpecialMiners extends MinerFactory {
    /**
     * Both store_id and special_id are sent as query keys; the reply is a list of TemplateModel
     * through SpecialListEntity.
     */
    @GET(
            uri = "/v1/special/list",
            dataType = SpecialListEntity.class
    )
    @NodeJS
    DataMiner getSpecialList(@Param("store_id") String storeId,
                             @Param("special_id") String specialId,
                             DataMiner.DataMinerObserver observer);

    /**
     * Sends a single extend string and reads a FabricModel.
     */
    @GET(
            uri = "/v1/special/fabric/home",
            dataType = FabricHomeEntity.class
    )
    @NodeJS
    DataMiner getFabricHome(@Param("extend") String extend,
                            DataMiner.DataMinerObserver observer);

    class SpecialListEntity extends BaseDataEntity<ArrayList<TemplateModel>> {
    }

    class FabricHomeEntity extends BaseDataEntity<FabricModel> {
    }
}
