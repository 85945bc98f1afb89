package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.CreateOrderPaySnModel;
import com.jalrator.textile.common.model.OrderOnlinePaymentModel;
import com.jalrator.textile.common.model.PrePayModel;

/**
 * All three calls go to the Node.js domain for PHP and take their fields from an untyped map, so
 * key names and value types are not checked here.
 */
public interface UnionPayMiners extends MinerFactory {
    @POST(dataType = CreateOrderPaySnEntity.class, uri = "/api/order/create_order_pay_sn")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner createOrderPaySn(@MapParam ArrayMap<String, Object> params,
                               DataMiner.DataMinerObserver observer);

    @POST(dataType = PrePayEntity.class,
            uri = "/api/erp/sendJava/post/zjf-pays/client-pay-unionPay-recharge")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner prePayUnionPay(@MapParam ArrayMap<String, Object> params,
                             DataMiner.DataMinerObserver observer);

    @POST(dataType = OrderOnlinePaymentEntity.class, uri = "/api/order_online_payment")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getOrderOnlinePayment(@MapParam ArrayMap<String, Object> params,
                                    DataMiner.DataMinerObserver observer);

    class CreateOrderPaySnEntity extends BaseDataEntity<CreateOrderPaySnModel> {

    }

    class PrePayEntity extends BaseDataEntity<PrePayModel> {

    }

    class OrderOnlinePaymentEntity extends BaseDataEntity<OrderOnlinePaymentModel> {

    }
}
