/*
 * Declares the app's remote calls as annotated interface methods. Each method returns a DataMiner
 * and reports back through the observer it is given. The dataType on each method names an entity
 * class, declared below, that wraps the payload model. The annotations name each request's method,
 * URI path and NodeJs domain. @Param names the argument sent with the request.
 */
package com.dorrodor.textile.service;

import com.dorrodor.textile.model.AdvertisingModel;
import com.dorrodor.textile.model.NoticeModel;
import com.dorrodor.textile.model.UpdateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.AppFragmentConfig;

import java.util.ArrayList;

public interface AppMiners extends MinerFactory {

    /**
     * 获取app版本更新信息
     */
    @GET(dataType = UpdateInfoEntity.class, uri = "/api/app/get_app")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getAppUpdateInfo(@Param("appId") String appKey, DataMiner.DataMinerObserver observer);

    /**
     * Returns an AppFragmentConfig payload wrapped in AppConfigEntity.
     */
    @GET(dataType = AppConfigEntity.class, uri = "/v1/fragment/appconfig")
    @NodeJS(NodeJsDomain.NODE_JS_ORI)
    DataMiner getAppConfig(DataMiner.DataMinerObserver observer);

    /**
     * Takes no parameters; the NoticeModel comes back inside AppNoticeEntity.
     */
    @GET(dataType = AppNoticeEntity.class, uri = "/api/article/detail")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getAppNotice(DataMiner.DataMinerObserver observer);

    @POST(dataType = BaseDataEntity.class, uri = "/v1/fragment/token/:token")
    @NodeJS
    DataMiner checkToken(@Param(":token") String token, DataMiner.DataMinerObserver baseViewModel);

    /**
     * Sends the codes string as the codes parameter and gets back a list of AdvertisingModel, one
     * per position.
     */
    @GET(dataType = AdvertisingEntity.class, uri = "/v1/ad/position/list")
    @NodeJS
    DataMiner advertising(@Param("codes") String codes, DataMiner.DataMinerObserver baseViewModel);

    /**
     * Each empty subclass below fixes BaseDataEntity's type argument so that dataType can name a
     * concrete payload type.
     */
    class AppNoticeEntity extends BaseDataEntity<NoticeModel> {

    }

    class UpdateInfoEntity extends BaseDataEntity<UpdateModel> {

    }

    class AppConfigEntity extends BaseDataEntity<AppFragmentConfig> {

    }

    /**
     * The payload is a list, not a single model.
     */
    class AdvertisingEntity extends BaseDataEntity<ArrayList<AdvertisingModel>>{
    }
}
