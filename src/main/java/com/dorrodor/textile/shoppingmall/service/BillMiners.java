/*
 * Declares payment and after-sale refund endpoints: difference detail and list, order transaction
 * types, the user's income and expense bills, and the ERP refund list, detail and cancel. Each
 * method is an annotated declaration that returns a DataMiner and reports to the given observer.
 * The /v1 calls use the NEW_Default domain with camelCase keys. The refund list and refund detail
 * use NODE_JS_FOR_PHP under /api with snake_case keys, so key style depends on which group a call
 * belongs to.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.bill.BillDetailModel;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayDetailModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderModel;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailOutModel;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundListOutModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface BillMiners extends MinerFactory {

    class BillDetailEntity extends BaseDataEntity<BillDetailModel> {

    }

    /**
     * 补差详情
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/billDetail", dataType = BillDetailEntity.class)
    DataMiner getBillDetails(@Param("payOrderSn") String payOrderSn, DataMiner.DataMinerObserver observer);

    /**
     * Typed entity for getPayDetail. That call is keyed by the same payOrderSn as getBillDetails
     * and adds page and perPage for paging.
     */
    class PayDetailEntity extends BaseDataEntity<PayDetailModel> {

    }

    /**
     * 补差列表
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/payDetail", dataType = PayDetailEntity.class)
    DataMiner getPayDetail(@Param("payOrderSn") String payOrderSn, @Param("page") int page, @Param("perPage") int perPage, DataMiner.DataMinerObserver observer);


    /**
     * Wraps an ArrayList, so one response carries every OrderTypesModel for the requested scene.
     * The int scene is passed as given, and no range is checked here.
     */
    class OrderTypesEntity extends BaseDataEntity<ArrayList<OrderTypesModel>> {

    }

    /**
     * 订单类型
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/orderTransTypes", dataType = OrderTypesEntity.class)
    DataMiner getOrderTypes(@Param("scene") int scene, DataMiner.DataMinerObserver observer);


    /**
     * Typed entity for getUserBills. Its filters transTypes, timeStart and timeEnd are all strings
     * passed as given, so their format is up to the caller.
     */
    class PayOrderEntity extends BaseDataEntity<PayOrderModel> {

    }

    /**
     * 收支列表
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @GET(uri = "/v1/payment/userBills", dataType = PayOrderEntity.class)
    DataMiner getUserBills(@Param("transTypes") String transTypes, @Param("timeStart") String timeStart, @Param("timeEnd") String timeEnd, DataMiner.DataMinerObserver observer);

    class ErpRefundListEntity extends BaseDataEntity<ErpRefundListOutModel> {

    }

    /**
     * Paged by current and size. The order_sn, refund_order_sn and logistics_no filters are plain
     * strings, so the caller decides what to pass for a filter it does not use.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/post_sale/get_apply_refund_list", dataType = ErpRefundListEntity.class)
    DataMiner getErpRefundList2(@Param("current") int current,@Param("size") int size,@Param("order_sn") String order_sn,
                                @Param("refund_order_sn") String refund_order_sn,@Param("logistics_no") String logistics_no,DataMiner.DataMinerObserver observer);

    class ErpRefundDetailEntity extends BaseDataEntity<ErpRefundDetailOutModel> {

    }

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/post_sale/get_apply_refund_detail", dataType = ErpRefundDetailEntity.class)
    DataMiner getErpDetailNew(@Param("refund_order_sn") String refund_order_sn, DataMiner.DataMinerObserver observer);

    /**
     * Unlike the two refund reads above, cancel is a POST on the NEW_Default domain and keys the
     * refund by refund_sn. Its response is still typed as ErpRefundDetailEntity.
     */
    @NodeJS(NodeJsDomain.NEW_Default)
    @POST(uri = "/v1/refund/erpCancel", dataType = ErpRefundDetailEntity.class)
    DataMiner getErpCancel(@Param("refund_sn") String refund_sn, DataMiner.DataMinerObserver observer);


}
