/*
 * Declares the refund requests: listing refunds, refundable goods, reasons and express types, a
 * refund's detail and log, and applying, editing, cancelling, saving and committing a refund. The
 * /v1 paths use @NodeJS, some with NEW_Default, and several take colon path segments such as
 * :order_sn. The /api/post_sale paths are marked NODE_JS_FOR_PHP and pass the order number as a
 * plain name. The map-based posts take android.util.ArrayMap<String, Object>.
 */
package com.dorrodor.textile.user.service;

import android.util.ArrayMap;

import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.dorrodor.textile.user.model.refund.RefundLog;
import com.dorrodor.textile.user.model.refund.RefundReason;
import com.dorrodor.textile.user.model.refund.RefundableModel;
import com.dorrodor.textile.user.model.refund.RefundableModelNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface RefundMiners extends MinerFactory {

        /**
         * None of these four names has a colon, so none corresponds to a uri segment; curPage and
         * page form the paging pair.
         */
        @GET(uri = "/v1/refund/refundlist", dataType = RefundListEntity.class)
        @NodeJS
        DataMiner getRefundList(@Param("type") String type,
                                @Param("keyword") String keyword,
                                @Param("curpage") int curPage,
                                @Param("page") int page, DataMiner.DataMinerObserver observer);

        /**
         * orderSn pairs with the :order_sn segment by its colon name, while order_goodsids goes as
         * a plain named value.
         */
        @GET(uri = "/v1/refund/refundablelist/:order_sn", dataType = RefundableEntity.class)
        @NodeJS
        DataMiner getRefundGoodsList(@Param(":order_sn") String orderSn,
                                     @Param("order_goodsids") String orderGoodsids,
                                     DataMiner.DataMinerObserver observer);

        @GET(uri = "/v1/refund/reasonlist", dataType = ReasonListEntity.class)
        @NodeJS
        DataMiner getReasonList(DataMiner.DataMinerObserver observer);

        @GET(uri = "/v1/fragment/express/typelist", dataType = ExpressListEntity.class)
        @NodeJS
        DataMiner getExpressList(DataMiner.DataMinerObserver observer);

        @GET(uri = "/v1/refund/refunddetail/:refund_id", dataType = RefundEntity.class)
        @NodeJS
        DataMiner getRefundDetail(@Param(":refund_id") String refundId,
                                  DataMiner.DataMinerObserver observer);

        @GET(uri = "/v1/refund/loglist/:refund_sn", dataType = RefundLogListEntity.class)
        @NodeJS
        DataMiner getRefundLogList(@Param(":refund_sn") String refundSn,
                                   DataMiner.DataMinerObserver observer);

        /**
         * The reply is declared as ExpressListEntity, the same type used by getExpressList,
         * postErpEdit and commitRefund.
         */
        @NodeJS(NodeJsDomain.NEW_Default)
        @POST(uri = "/v1/refund/apply", dataType = ExpressListEntity.class)
        DataMiner postApply(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver observer);


        @NodeJS(NodeJsDomain.NEW_Default)
        @POST(uri = "/v1/refund/erpEdit", dataType = ExpressListEntity.class)
        DataMiner postErpEdit(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver observer);

        /**
         * Identifies the refund by refund_order_sn, not by the refund_id or refund_sn used in the
         * /v1 detail and log paths.
         */
        @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
        @POST(uri = "/api/post_sale/cancel_order_refund", dataType = BaseDataEntity.class)
        DataMiner cancelOrderRefund(@Param("refund_order_sn") String refund_order_sn,
                            DataMiner.DataMinerObserver observer);

        /**
         * Unlike getRefundGoodsList, order_sn here is a plain name rather than a path segment, and
         * the reply uses RefundableModelNew.
         */
        @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
        @GET(uri = "/api/post_sale/get_apply_for_goods", dataType = RefundableEntityNew.class)
        DataMiner getRefundableGoodsList(@Param("order_sn") String orderSn,
                                         DataMiner.DataMinerObserver observer);

        /**
         * The only post in this interface that declares a JSON contentType, and its map values are
         * Objects.
         */
        @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
        @POST(uri = "/api/post_sale/save_order_refund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
        DataMiner saveOrderRefund(@MapParam ArrayMap<String, Object> params,
                              DataMiner.DataMinerObserver observer);

        /**
         * Mixes the :order_sn path segment with a plain refund value that is passed as a String.
         */
        @NodeJS
        @POST(uri = "/v1/refund/commit/:order_sn", dataType = ExpressListEntity.class)
        DataMiner commitRefund(@Param(":order_sn")String order_sn,@Param("refund")String refund,DataMiner.DataMinerObserver observer);


        /**
         * Each empty entity class only pins BaseDataEntity's type argument, so the payload type
         * stays recoverable where a bare Class literal would lose it to erasure.
         */
        class RefundableEntityNew extends BaseDataEntity<RefundableModelNew>{}

        class RefundListEntity extends BaseDataEntity<ArrayList<Refund>> {
        }

        class RefundableEntity extends BaseDataEntity<RefundableModel> {
        }

        class ReasonListEntity extends BaseDataEntity<ArrayList<RefundReason>> {
        }

        class ExpressListEntity extends BaseDataEntity<ArrayList<RefundExpress>> {
        }

        class RefundEntity extends BaseDataEntity<Refund> {
        }

        class RefundLogListEntity extends BaseDataEntity<ArrayList<RefundLog>> {
        }

}
