/*
 * Declares three GET endpoints for goods data. Each method is an annotated declaration with no
 * body; it returns a DataMiner and hands its result to the observer passed in. The annotations
 * give each call its path and the entity class the response is read into, and all three use the
 * NODE_JS_FOR_PHP domain. The new-goods and hot-goods calls share NewGoodsEntity, so both
 * responses are read into NewGoodsModel.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.GoodsCategoryModel;
import com.dorrodor.textile.shoppingmall.model.NewGoodsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface AWeekMiners extends MinerFactory {

    class GoodsCategoryEntity extends BaseDataEntity<GoodsCategoryModel> {

    }
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/goods/category", dataType = GoodsCategoryEntity.class)
    DataMiner getGoodsCategory(@Param("gc_parent_id") String gc_parent_id, DataMiner.DataMinerObserver observer);



    class NewGoodsEntity extends BaseDataEntity<NewGoodsModel> {

    }


    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/goods/new_goods", dataType = NewGoodsEntity.class)
    DataMiner getNewGoods(@MapParam ArrayMap<String, Object> param,DataMiner.DataMinerObserver observer);


    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/goods/hot_buy_goods", dataType = NewGoodsEntity.class)
    DataMiner getHotGoods(@MapParam ArrayMap<String, Object> param,DataMiner.DataMinerObserver observer);

}
