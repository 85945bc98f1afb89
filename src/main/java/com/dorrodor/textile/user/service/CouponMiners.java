/*
 * Declares coupon requests: two coupon-list calls on different backends and a claim call that puts
 * store_id and voucherid into the path. The two lists parse into different models, a plain list of
 * Coupon and a PostCouponModel.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.coupon.Coupon;
import com.dorrodor.textile.user.model.coupon.PostCouponModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface CouponMiners extends MinerFactory {

    @GET(dataType = CouponEntity.class, uri = "/v1/voucher/list")
    @NodeJS
    DataMiner getCouponList(@Param("state") String state, @Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Here page is paired with size, whereas getCouponList pairs page with curpage, so the same
     * Java name may not mean the same thing in both calls.
     */
    @GET(dataType = PostCouponEntity.class, uri = "/api/member/get_member_coupon")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPostCouponList(@Param("coupon_type") String coupon_type, @Param("page") int page, @Param("size") int size, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 领取优惠券
     *
     * @param store_id          店铺id
     * @param voucherid         优惠券id
     */
    @GET(dataType = BaseDataEntity.class, uri = "/v1/voucher/getvoucher/:store_id/:voucherid")
    @NodeJS
    DataMiner getVoucher(@Param(":store_id") String store_id, @Param(":voucherid") String voucherid, DataMiner.DataMinerObserver dataMinerObserver);



    class PostCouponEntity extends BaseDataEntity<PostCouponModel> {
    }

    class CouponEntity extends BaseDataEntity<ArrayList<Coupon>> {
    }
}
