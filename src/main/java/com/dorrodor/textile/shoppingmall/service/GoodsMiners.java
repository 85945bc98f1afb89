/*
 * Declares the goods remote calls: detail, specs, categories, filters, paged lists,
 * recommendations, buy checks, video and image counters, feedback, cart spec edits, channel
 * lookup, refund lists and progress, and keyword ads. Each method returns a DataMiner and takes
 * its observer last. Its annotations choose the domain (default NodeJS, NODE_JS_FOR_PHP or
 * NEW_Default), the verb and uri, caching, and the reply's entity class. Arguments named with a
 * leading colon fill the same-named uri segment; the others travel as request fields. Several
 * calls exist in two forms on different domains, such as getGoodsList and getGoodsList2.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.cart.newmodel.ChangeSpecModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.GetChannelModel;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.FilterModel;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImage;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedListModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsVideo;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail.RecommendGoods;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface GoodsMiners extends MinerFactory {
    /**
     * 获取商品详情
     *
     * @param goods_id
     * @param observer
     * @return
     */
    @GET(dataType = GoodsDetailEntity.class, uri = "/v1/goods/goodsdetail/:goods_id")
    @NodeJS
    DataMiner getGoodsDetail(@Param(":goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * @param gc_parent_id
     * @param gc_deep
     * @param observer
     * @return
     */
    @Cache
    @GET(dataType = GoodsCategoryEntity.class, uri = "/v1/goods/goodsclass")
    @NodeJS
    DataMiner getGoodsCategory(@Param("parent_id") String gc_parent_id, @Param("deep") String gc_deep, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品筛选条件
     *
     * @param map
     * @param observer
     * @return
     */
    @Cache
    @GET(dataType = GoodsFilterEntity.class, uri = "/v1/goods/filters")
    @NodeJS
    DataMiner getGoodsFilters(@MapParam ArrayMap<String, String> map, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品列表
     *
     * @param observer
     * @return
     */
    @Cache
    @GET(dataType = GoodsListEntity.class, uri = "/v1/goods/goodslist")
    @NodeJS
    DataMiner getGoodsList(@Param("curpage") int page, @Param("page") int pageSize, @MapParam ArrayMap<String, String> map, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品推荐
     *
     * @param type
     * @param store_id
     * @param goods_id
     * @param observer
     * @return
     */
    @GET(dataType = RecommendGoodsEntity.class, uri = "/v1/goods/like/:type/:store_id/:goods_id")
    @NodeJS
    DataMiner getRecommendGoodsList(@Param(":type") String type, @Param(":store_id") String store_id, @Param(":goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品规格
     *
     * @param goods_id
     * @param observer
     * @return
     */
    @GET(dataType = GoodsDetailEntity.class, uri = "/v1/goods/switchspecs/:goods_id")
    @NodeJS
    DataMiner getGoodsSpec(@Param(":goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 检测是否正常购买
     *
     * @param ids
     * @param check_source
     * @param observer
     * @return
     */
    @GET(dataType = BaseDataEntity.class, uri = "/v1/goods/check/buy")
    @NodeJS
    DataMiner checkBuy(@Param("ids") String ids, @Param("check_source") int check_source, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品视频列表
     *
     * @param common_id
     * @param observer
     * @return
     */
    @GET(dataType = VideoListEntity.class, uri = "/v1/goods/video/list")
    @NodeJS
    DataMiner getGoodsVideoList(@Param("common_id") String common_id, DataMiner.DataMinerObserver observer);

    /**
     * 更新视频下载次数
     *
     * @param video_id
     * @param observer
     * @return
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/goods/video/downloadtimes")
    @NodeJS
    DataMiner updateDownloadTimes(@Param("video_id") String video_id, DataMiner.DataMinerObserver observer);

    /**
     * 更新视频播放次数
     *
     * @param video_id
     * @param store_id
     * @param observer
     * @return
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/goods/video/playtimes")
    @NodeJS
    DataMiner updatePlayTimes(@Param("video_id") String video_id, @Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /**
     * 分享页面
     *
     * @param goods_commonid
     * @param sharestatus
     * @param observer
     * @return
     */
    @GET(dataType = BaseDataEntity.class, uri = "/v1/goods/share/:goods_commonid")
    @NodeJS
    DataMiner shareGoods(@Param(":goods_commonid") String goods_commonid, @Param("sharestatus") String sharestatus, DataMiner.DataMinerObserver observer);

    /**
     * 更新图片下载次数
     *
     * @param goods_commonid
     * @param imgtype
     * @param observer
     * @return
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = BaseDataEntity.class, uri = "/api/goods/update_image_download_time/:goods_commonid/:imgtype")
    DataMiner downloadimgtimes2(@Param(":goods_commonid") String goods_commonid, @Param(":imgtype") int imgtype, @Param("addlog") int addlog, DataMiner.DataMinerObserver observer);

    /**
     * Takes the same arguments as downloadimgtimes2, but is a POST on the default NodeJS domain to
     * a /v1 uri, whereas the other is a GET on NODE_JS_FOR_PHP. For goods_commonid "88" and
     * imgtype 2, the path becomes /v1/goods/downloadimgtimes/88/2, and addlog goes as a field.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/goods/downloadimgtimes/:goods_commonid/:imgtype")
    DataMiner downloadimgtimes(@Param(":goods_commonid") String goods_commonid, @Param(":imgtype") int imgtype, @Param("addlog") int addlog, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品详情图
     *
     * @param commonid
     * @param observer
     * @return
     */
    @GET(dataType = GoodsImageEntity.class, uri = "/v1/goods/specimages/:commonid")
    @NodeJS
    DataMiner getGoodsImageList(@Param(":commonid") String commonid, DataMiner.DataMinerObserver observer);

    /**
     * 商品信息反馈
     *
     * @param maps
     * @param observer
     * @return
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/feedback/do_feedback")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner productFeedback(@MapParam ArrayMap<String, Object> maps, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品规格
     *
     * @param goods_id
     * @param observer
     * @return
     */
    @GET(dataType = GoodsSpecsEntity.class, uri = "/api/goods_detail/mobile_spec")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @Cache
    DataMiner getGoodsSpecsNew(@Param("goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 获取商品规格2
     *
     * @param spec_goods_id
     * @param observer
     * @return
     */
    @GET(dataType = NewGoodsSpecEntity.class, uri = "/api/cart/speclist")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsSpec2(@Param("spec_goods_id") long spec_goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 检测是否正常购买新
     *
     * @param goods_ids
     * @param goods_id
     * @param color_id
     * @param goods_commonid
     * @param store_id
     * @param observer
     * @return
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/goods_detail/confirm")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner checkBuyNew(@Param("goods_ids") String goods_ids, @Param("goods_id") String goods_id, @Param("color_id") String color_id, @Param("goods_commonid") String goods_commonid, @Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /**
     * 编辑购物车商品规格
     *
     * @param cart_id
     * @param goodsId
     * @param observer
     * @return
     */
    @POST(dataType = EditCartGoodsSpecEntity.class, uri = "/api/cart/changespec_new")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editCartGoodsSpec(@Param("cart_id") long cart_id, @Param("goods_id") long goodsId, DataMiner.DataMinerObserver observer);

    /**
     * 获取当前商品渠道
     *
     * @param goods_id
     * @param observer
     * @return
     */
    @GET(dataType = GetChannelEntity.class, uri = "/api/cart/get_channel")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getChannel(@Param("goods_id") String goods_id, DataMiner.DataMinerObserver observer);

    /**
     * 退货退款列表
     *
     * @param page
     * @param per_page
     * @param store_name
     * @param goods_name
     * @param refund_sn
     * @param unique_code
     * @param order_sn
     * @param observes
     * @return
     */
    @GET(dataType = GoodsReturnedListEntity.class, uri = "/v1/refund/erpRdGoods/pageList")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getGoodsReturnedList(@Param("page") int page, @Param("per_page") int per_page, @Param("store_name") String store_name, @Param("goods_name") String goods_name, @Param("refund_sn") String refund_sn, @Param("unique_code") String unique_code, @Param("order_sn") String order_sn, DataMiner.DataMinerObserver observes);

    /**
     * 退货退款进度查询
     *
     * @param uniqueCode
     * @param observer
     * @return
     */
    @GET(dataType = GoodsReturnedProgressEntity.class, uri = "/v1/refund/erpRdGoods/:uniqueCode")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getGoodsReturnedProgress(@Param(":uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);

    /**
     * 获取关键词广告
     *
     * @param gc_Id
     * @param keyword
     * @param position
     * @param observer
     * @return
     */
    @GET(dataType = KeywordAdvertEntity.class, uri = "/api/adv/rec_adv_list")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getKeywordAdvert(@Param("gc_id") String gc_Id, @Param("keyword") String keyword, @Param("position") String position, DataMiner.DataMinerObserver observer);


    /**
     * Unlike getRecommendGoodsList, which fills three path segments and reads a list of
     * RecommendGoods, this call sends goods_id as a plain field. It reads one
     * PhpRecommendGoodsModel from the NODE_JS_FOR_PHP domain.
     */
    @GET(dataType = PhpRecommendGoodsEntity.class, uri = "/api/goods/recommend_goods")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRecommendGoods(@Param("goods_id") String goodsId, DataMiner.DataMinerObserver observer);

    /**
     * Each nested entity fixes BaseDataEntity's type argument so that the dataType class literal
     * keeps the payload type, which erasure would otherwise drop. There is one class per reply
     * shape.
     */
    class PhpRecommendGoodsEntity extends BaseDataEntity<PhpRecommendGoodsModel> {
    }

    /**
     * Reply of getKeywordAdvert, which sends its gc_Id argument under the field name gc_id,
     * together with keyword and position.
     */
    class KeywordAdvertEntity extends BaseDataEntity<KeywordAdvertModel> {
    }

    /**
     * Reply of getGoodsReturnedProgress. The uniqueCode argument becomes the last uri segment
     * rather than a field.
     */
    class GoodsReturnedProgressEntity extends BaseDataEntity<GoodsReturnedProgressModel> {
    }

    /**
     * Reply of getGoodsReturnedList: one page from the NEW_Default domain. page and per_page are
     * ints, and the five text filters go as fields.
     */
    class GoodsReturnedListEntity extends BaseDataEntity<GoodsReturnedListModel> {
    }

    /**
     * RecommendGoods is the nested type GoodsDetail.RecommendGoods; this list is the reply of
     * getRecommendGoodsList.
     */
    class RecommendGoodsEntity extends BaseDataEntity<ArrayList<RecommendGoods>> {
    }

    /**
     * Reply of getGoodsImageList: a list of GoodsImage for the commonid path segment.
     */
    class GoodsImageEntity extends BaseDataEntity<ArrayList<GoodsImage>> {
    }

    /**
     * Reply of getChannel for a single goods_id.
     */
    class GetChannelEntity extends BaseDataEntity<GetChannelModel> {
    }

    /**
     * Reply of editCartGoodsSpec, which sends cart_id and its goodsId argument (as goods_id), both
     * as longs.
     */
    class EditCartGoodsSpecEntity extends BaseDataEntity<ChangeSpecModel> {
    }

    /**
     * Reply of getGoodsSpec2, which is keyed by a long spec_goods_id.
     */
    class NewGoodsSpecEntity extends BaseDataEntity<NewGoodsSpecModel> {
    }

    class GoodsSpecsEntity extends BaseDataEntity<GoodsSpecsModel> {
    }

    /**
     * Shared by getGoodsDetail and getGoodsSpec. Both fill :goods_id and read a whole GoodsDetail,
     * so a spec switch reuses the detail shape.
     */
    class GoodsDetailEntity extends BaseDataEntity<GoodsDetail> {
    }

    /**
     * Unlike GoodsListEntity's plain list of Goods, this reads one GoodsModel object. Both
     * getGoodsList2 and getNewProductGoods use it.
     */
    class GoodsListEntity2 extends BaseDataEntity<GoodsModel> {
    }

    /**
     * Reply of getGoodsVideoList for one common_id. The play and download counter calls read only
     * a bare BaseDataEntity.
     */
    class VideoListEntity extends BaseDataEntity<ArrayList<GoodsVideo>> {
    }

    /**
     * Filter list read by getGoodsFilters; getGoodsFilters2 reads GoodsFilterEntity2 instead.
     */
    class GoodsFilterEntity extends BaseDataEntity<ArrayList<FilterModel>> {
    }

    /**
     * Plain list of Goods, read by getGoodsList.
     */
    class GoodsListEntity extends BaseDataEntity<ArrayList<Goods>> {
    }

    /**
     * Reply of getGoodsCategory, whose gc_parent_id and gc_deep arguments are sent as parent_id
     * and deep.
     */
    class GoodsCategoryEntity extends BaseDataEntity<ArrayList<GoodsCategory>> {
    }


    /**
     * Same argument shape as getGoodsList, but on NODE_JS_FOR_PHP with a /api uri. The Java
     * argument page is sent as curpage and pageSize as page, so getGoodsList2(2, 20, map) asks for
     * curpage=2 and page=20. The entries of map are added as further fields.
     */
    @Cache
    @GET(dataType = GoodsListEntity2.class, uri = "/api/goods/goodslist")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsList2(@Param("curpage") int page, @Param("page") int pageSize, @MapParam ArrayMap<String, String> map, DataMiner.DataMinerObserver observer);

    /**
     * Categories of the new-goods screen, as a tree (CategoryDataModel.cates with their children).
     * Inferred endpoint: no caller names it; the PHP-side twin of getGoodsFilters, as getGoodsList2
     * is of getGoodsList.
     */
    @GET(dataType = GoodsFilterEntity2.class, uri = "/api/goods/filters")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getGoodsFilters2(@MapParam ArrayMap<String, String> map, DataMiner.DataMinerObserver observer);

    /**
     * Names CategoryDataModel by its full name because it is not imported. This is the reply type
     * of getGoodsFilters2.
     */
    class GoodsFilterEntity2 extends BaseDataEntity<com.dorrodor.textile.shoppingmall.model.CategoryDataModel> {
    }

    /**
     * One page of new goods (query: gc_id, is_todaynew, timekey, orderkey, order, abscale), paged
     * and parsed as getGoodsList2. Inferred endpoint: no caller names it; the new-goods list beside
     * /api/goods/goodslist.
     */
    @GET(dataType = GoodsListEntity2.class, uri = "/api/goods/newgoodslist")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewProductGoods(@Param("curpage") int page, @Param("page") int pageSize, @MapParam ArrayMap<String, String> map, DataMiner.DataMinerObserver observer);
}
