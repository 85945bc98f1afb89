package com.jalrator.textile.common.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.AddressParseModel;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.model.CardBackOcrModel;
import com.jalrator.textile.common.model.CardFrontOcrModel;
import com.jalrator.textile.common.model.LicenseOcrModel;

import java.util.ArrayList;

/**
 * Each method declares one request. The framework parses the response into the entity class named
 * in dataType and hands the result to the observer.
 */
public interface CommonUtilMiners extends MinerFactory {
    @JavaApi
    @POST(dataType = CardFrontOcrEntity.class, uri = "/zjf-pays/imgOcr/cardFront")
    DataMiner uploadCardFrontOcr(@File("file") UploadFile idCardFront,
                                 DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(dataType = CardBackOcrEntity.class, uri = "/zjf-pays/imgOcr/cardBack")
    DataMiner uploadCardBackOcr(@File("file") UploadFile idCardBack,
                                DataMiner.DataMinerObserver observer);

    /**
     * type is sent as a plain form field next to the image uploaded in the "file" part.
     */
    @JavaApi
    @POST(dataType = LicenseOcrEntity.class, uri = "/zjf-pays/imgOcr/license")
    DataMiner uploadLicenseOcr(@Param("type") Integer type,
                               @File("file") UploadFile uploadFile,
                               DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(dataType = AddressParseEntity.class, uri = "/zjf-pays/openAccountV3/addressParse")
    DataMiner parseAddress(@Param("address") String address, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(dataType = AreForPingAnEntity.class, uri = "/zjf-pays/panarea/all")
    DataMiner getPanAreas(DataMiner.DataMinerObserver observer);

    /**
     * The reply is parsed only as the base entity, so callers get status and message but no typed
     * payload.
     */
    @JavaApi
    @GET(dataType = BaseDataEntity.class, uri = "/blade-user/phone/getCode")
    DataMiner getPhoneCode(@Param("mobile") String phone, @Param("type") String type,
                           DataMiner.DataMinerObserver observer);

    /**
     * These empty subclasses fix the generic payload type so it can be named as a class literal in
     * an annotation. A parameterised type such as BaseDataEntity<X>.class cannot be written.
     */
    class AreForPingAnEntity extends BaseDataEntity<ArrayList<AreaCommonEntity>> {

    }

    class AddressParseEntity extends BaseDataEntity<AddressParseModel> {

    }

    class CardBackOcrEntity extends BaseDataEntity<CardBackOcrModel> {

    }

    class CardFrontOcrEntity extends BaseDataEntity<CardFrontOcrModel> {

    }

    class LicenseOcrEntity extends BaseDataEntity<LicenseOcrModel> {

    }
}
