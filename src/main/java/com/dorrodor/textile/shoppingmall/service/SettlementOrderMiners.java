/*
 * Declares the order settlement calls: the buy address, gift and packet options, extra fees, the
 * confirmation notice, order creation and coupons. Every method here targets the NODE_JS_FOR_PHP
 * domain. Each pairs its path with a nested entity that fixes the reply model.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponListModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.AddShopOrderModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BuyAddressModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.GetNoticeModel;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 定义数据接口
 *
 */
public interface SettlementOrderMiners extends MinerFactory {
    class BuyAddressEntity extends BaseDataEntity<BuyAddressModel> {
    }

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = BuyAddressEntity.class, uri = "/api/buy/address")
    DataMiner getBuyAddress(
            DataMiner.DataMinerObserver observer
    );

    class GiftAndPacketEntity extends BaseDataEntity<GiftAndPacketBean> {
    }

    /**
     * is_carefully is sent as an int, not a boolean.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = GiftAndPacketEntity.class, uri = "/api/goods/get_gift_and_packet")
    DataMiner getGiftAndPacket(
            @Param("is_carefully") int is_carefully,
            DataMiner.DataMinerObserver observer
    );


    /**
     * Binds the nested BuyOtherFeeModel inside BatchBuyOtherFeeModel, while
     * ZhiFaBatchBuyOtherFeeEntity below binds the outer model.
     */
    class DaiFaBatchBuyOtherFeeEntity extends BaseDataEntity<BatchBuyOtherFeeModel.BuyOtherFeeModel> {
    }

    /**
     * Posts the caller's map to other_fee. The ZhiFa variant instead uses GET on other_fee_direct,
     * so the two differ in verb, path and reply model.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = DaiFaBatchBuyOtherFeeEntity.class, uri = "/api/buy/other_fee")
    DataMiner getDaiFaBuyOtherFee(
            @MapParam ArrayMap<String, Object> args,
            DataMiner.DataMinerObserver observer
    );


    class ZhiFaBatchBuyOtherFeeEntity extends BaseDataEntity<BatchBuyOtherFeeModel> {
    }

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = ZhiFaBatchBuyOtherFeeEntity.class, uri = "/api/buy/other_fee_direct")
    DataMiner getZhiFaBatchBuyOtherFee(
            @MapParam ArrayMap<String, Object> args,
            DataMiner.DataMinerObserver observer
    );

    class GetNoticeEntity extends BaseDataEntity<GetNoticeModel> {
    }

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = GetNoticeEntity.class, uri = "/api/article/order_confirm_notice")
    DataMiner getNotice(
            DataMiner.DataMinerObserver observer
    );

    class AddShopOrderEntity extends BaseDataEntity<AddShopOrderModel> {
    }

    /**
     * Posts the caller-built map to add_shop_order and reads AddShopOrderModel back; the keys in
     * the map are the only order data this method sends.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = AddShopOrderEntity.class, uri = "/api/add_shop_order")
    DataMiner addShopOrder(
            @MapParam ArrayMap<String, Object> args,
            DataMiner.DataMinerObserver observer
    );

    class PostCouponEntity extends BaseDataEntity<PostCouponListModel> {
    }

    /**
     * shipping_fee is a double rather than a String or an integer.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = PostCouponEntity.class, uri = "/api/buy/get_daifa_coupon")
    DataMiner getDaifaCoupon(
            @Param("shipping_fee") double shipping_fee,
            DataMiner.DataMinerObserver observer
    );


}
