/*
 * Declares one device registration request. It is a POST to /v1/device/register built from a
 * string-to-string map, and its reply is typed as a DeviceRegister payload through the nested
 * entity.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.DeviceRegister;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * @description 设备注册模块
 */

public interface DeviceMiners extends MinerFactory {

    @POST(uri = "/v1/device/register", dataType = DeviceRegisterEntity.class)
    @NodeJS
    DataMiner registerDevice(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    /**
     * Empty subclass that fixes BaseDataEntity's type argument, because a Class literal used as
     * dataType cannot carry a generic argument itself.
     */
    class DeviceRegisterEntity extends BaseDataEntity<DeviceRegister> {
    }

}
