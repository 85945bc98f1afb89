/*
 * Declares the store calls. Four of them come in pairs, a /v1 version on the bare Node domain and
 * an /api version on NODE_JS_FOR_PHP: store home, contact info, filters and the store list. The
 * home and contact pairs share one reply entity, so either version fills the same model. The
 * filter and list pairs read different models, so a caller switching versions must switch model
 * classes too. Four calls carry @Cache: getStoreHome, getStoreFilters, getStoreFiltersNew and
 * getStoreList. Each nested entity binds BaseDataEntity to one store model or a list of them.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.store.StoreBusinessInfoModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreClassModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.dorrodor.textile.shoppingmall.model.store.StoreModel;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterModelNew;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

public interface StoreMiners extends MinerFactory {

    /**
     * The parameter key ":store_id" repeats the placeholder in the uri, so both strings must
     * change together; the PHP version below sends the id as a plain store_id key instead.
     */
    @GET(
            uri = "/v1/store/storehome/:store_id",
            dataType = StoreDetailEntity.class
    )
    @NodeJS
    @Cache
    DataMiner getStoreHome(@Param(":store_id") String storeId,
                           DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/api/store/get_store_home",
            dataType = StoreDetailEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreHomePhp(@Param("store_id") String storeId,
                           DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/v1/store/contactinfo/:store_id",
            dataType = ContactEntity.class
    )
    @NodeJS
    DataMiner getStoreContactInfo(@Param(":store_id") String storeId,
                                  DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/api/store/get_contactinfo",
            dataType = ContactEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreContactInfoPhp(@Param("store_id") String storeId,
                                  DataMiner.DataMinerObserver observer);

    /**
     * Takes no arguments; the reply is a list of StoreFilterModel, while getStoreFiltersNew reads
     * a single StoreFilterModelNew.
     */
    @GET(
            uri = "/v1/store/filters",
            dataType = FilterEntity.class
    )
    @NodeJS
    @Cache
    DataMiner getStoreFilters(DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/api/store_search/search_condition",
            dataType = FilterEntityNew.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @Cache
    DataMiner getStoreFiltersNew(DataMiner.DataMinerObserver observer);

    /**
     * Pages with both curpage and page keys, where getStoreListNew uses page and size; the HashMap
     * adds further query entries beside keyword.
     */
    @GET(
            uri = "/v1/store/shoplist",
            dataType = StoreEntity.class
    )
    @NodeJS
    @Cache
    DataMiner getStoreList(@Param("keyword") String keywords,
                           @Param("curpage") int curPage,
                           @Param("page") int page,
                           @MapParam HashMap<String, String> params,
                           DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/api/store_search/store_list",
            dataType = StoreEntityNew.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreListNew(@Param("keyword") String keywords,
                           @Param("page") int page,
                           @Param("size") int size,
                           @MapParam HashMap<String, String> params,
                           DataMiner.DataMinerObserver observer);

    /**
     * Follows the same ":store_id" placeholder rule as getStoreHome; the reply is a list of
     * StoreGoodsCategory.
     */
    @GET(
            uri = "/v1/store/storegoodsclass/:store_id",
            dataType = ShopCategoryEntity.class
    )
    @NodeJS
    DataMiner getStoreGoodsCategoryList(@Param(":store_id") String storeId,
                                        DataMiner.DataMinerObserver observer);

    /**
     * Carries two path placeholders, each matched by a parameter of the same name; only success or
     * failure is typed, via bare BaseDataEntity.
     */
    @GET(
            uri = "/v1/voucher/getvoucher/:store_id/:voucherid",
            dataType = BaseDataEntity.class
    )
    @NodeJS
    DataMiner getVoucher(@Param(":store_id") String storeId,
                         @Param(":voucherid") String voucherId,
                         DataMiner.DataMinerObserver observer);

    /**
     * This call and getStoreClass exist only on the PHP domain here, and both send the store id as
     * a plain store_id key.
     */
    @GET(
            uri = "/api/store/business_info",
            dataType = StoreBusinessInfoEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreBusinessInfo(@Param("store_id") String storeId,
                                   DataMiner.DataMinerObserver observer);

    @GET(
            uri = "/api/store/get_store_class",
            dataType = StoreClassEntity.class
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreClass(@Param("store_id") String storeId,
                            DataMiner.DataMinerObserver observer);

    /**
     * Shared by getStoreHome and getStoreHomePhp.
     */
    class StoreDetailEntity extends BaseDataEntity<StoreDetailModel> {
    }

    class StoreEntity extends BaseDataEntity<StoreModel> {
    }

    class StoreEntityNew extends BaseDataEntity<StoreModelNew> {
    }

    class FilterEntity extends BaseDataEntity<ArrayList<StoreFilterModel>> {
    }

    class FilterEntityNew extends BaseDataEntity<StoreFilterModelNew> {
    }

    class ShopCategoryEntity extends BaseDataEntity<ArrayList<StoreGoodsCategory>> {
    }

    /**
     * Shared by both contact-info calls.
     */
    class ContactEntity extends BaseDataEntity<StoreContactModel> {
    }

    class StoreBusinessInfoEntity extends BaseDataEntity<StoreBusinessInfoModel> {}

    class StoreClassEntity extends BaseDataEntity<StoreClassModel> {}
}
