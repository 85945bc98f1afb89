/*
 * Describes four payment requests as annotated interface methods. On each method, the annotations
 * give the HTTP verb, the path and the entity class the response is read into. @Param arguments
 * name single request fields, and @MapParam passes a whole map of extra fields. Every call takes
 * an observer for the result and returns a DataMiner.
 */
package com.dorrodor.textile.user.pay.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.pay.model.PayInfo;
import com.dorrodor.textile.user.pay.model.PayStatusInfo;
import com.dorrodor.textile.user.pay.model.PayWaysModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PayMiners extends MinerFactory {

    /**
     * A class literal cannot carry a type argument, so each payload type gets an empty
     * BaseDataEntity subclass that the annotation's dataType can name.
     */
    class PayInfoEntity extends BaseDataEntity<PayInfo> { }
    @GET(uri = "/v1/order/orderPayInfo", dataType = PayInfoEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPayInfo(@Param("order_sn") String order_sn, DataMiner.DataMinerObserver observer);

    class PayWaysEntity extends BaseDataEntity<PayWaysModel> { }
    @GET(uri = "/v1/payment/payways", dataType = PayWaysEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPayWays(@Param("pay_sn") String pay_sn, DataMiner.DataMinerObserver observer);

    class PayStatusInfoEntity extends BaseDataEntity<PayStatusInfo> { }
    @NodeJS
    @POST(uri = "/v1/payment/pay", dataType = PayStatusInfoEntity.class)
    DataMiner getPayStatusInfo(@Param("getpaymentcode") String paymentCode, @MapParam ArrayMap<String, String> param, DataMiner.DataMinerObserver observer);

    /**
     * The param name ":pay_sn" matches the ":pay_sn" placeholder in the path. dataType is the bare
     * BaseDataEntity, so no typed payload class is declared for this response.
     */
    @NodeJS
    @POST(uri = "/v1/payment/passwordpay/:pay_sn", dataType = BaseDataEntity.class)
    DataMiner payByPassword(@Param(":pay_sn") String pay_sn, @Param("pay_key") String payKey, @Param("paytype") String payType, @MapParam ArrayMap<String, String> param, DataMiner.DataMinerObserver observer);

}
