/*
 * Declares order-sync calls spread over two backends: paths under /blade-goods, /zjf-oms and
 * /zjf-wms carry @JavaApi, and paths under /api/order carry @NodeJS(NODE_JS_FOR_PHP). Many POSTs
 * declare a JSON content type with utf-8 charset, and most of those take a caller-built ArrayMap
 * whose keys must match what the server reads. Each call returns a DataMiner and hands its typed
 * reply to the observer. The nested entities bind BaseDataEntity to the sync models, and calls
 * that only report success use BaseDataEntity itself.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.synchorder.BatchReviewModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.EcgoodsDetailModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.OrdinarySearchModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.PackagingGiftsModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SearchStoreModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SetPackageModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface SynchOrderMiners extends MinerFactory {

    /**
     * Looks up an EcgoodsDetailModel by the ecSkuId and ecSpuId keys; the keys come from the
     * annotations, not from the upper-case Java parameter names.
     */
    @GET(
            uri = "/blade-goods/ecgoods/getEcgoodsDetail",
            dataType = EcgoodsDetailEntity.class
    )
    @JavaApi
    DataMiner getEcgoodsDetail(@Param("ecSkuId") String ECSKUID,
                               @Param("ecSpuId") String ECSPUID,
                               DataMiner.DataMinerObserver observer);

    /**
     * Fetches orders by an ids string and reads them as a list of SynchOrderListModel.RecordsBean,
     * the record type nested in the model that getSynchOrderList returns.
     */
    @GET(
            uri = "/zjf-oms/order/listOrder",
            dataType = SynchOrderItemEntity.class
    )
    @JavaApi
    DataMiner getSynchOrder(@Param("ids") String ids,
                            DataMiner.DataMinerObserver observer);

    /**
     * Searches stores by storeName with current and size as the paging keys; the reply is
     * SearchStoreModel.
     */
    @GET(
            uri = "/blade-goods/zjfstore/list/fuzzyQueryPage",
            dataType = SearchStoreEntity.class
    )
    @JavaApi
    DataMiner getStoreList(@Param("storeName") String storeName,
                           @Param("current") int current,
                           @Param("size") int size,
                           DataMiner.DataMinerObserver observer);

    /**
     * Posts an image url to the search path and reads an OrdinarySearchModel.
     */
    @POST(
            uri = "/blade-goods/search/image/ordinarySearch",
            dataType = OrdinarySearchEntity.class
    )
    @JavaApi
    DataMiner ordinarySearch(@Param("url") String url,
                             DataMiner.DataMinerObserver observer);

    /**
     * Sends a numeric id, an integer matchType and a zjfGoodsMatchId string under a JSON content
     * type; only success or failure is typed.
     */
    @POST(
            uri = "/blade-goods/ecgoods/match/sku",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner smartMatch(@Param("id") long id,
                         @Param("matchType") int MATCHTYPE,
                         @Param("zjfGoodsMatchId") String ZJFGOODSMATCHID,
                         DataMiner.DataMinerObserver observer);

    // smart match by sys
    @POST(
            uri = "/api/order/skus",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner smartMatchSys(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver observer);

    /**
     * Posts the ArrayMap as JSON to the Java order backend; only success or failure is typed.
     */
    @POST(
            uri = "/zjf-oms/order/setChannel",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner setChannel(@MapParam ArrayMap<String, Object> params,
                         DataMiner.DataMinerObserver observer);

    /**
     * Reads courier entries as SynchOrderExpressItemModel; setExpress below is declared with the
     * same CourierListEntity, so its reply is read as that list too.
     */
    @POST(
            uri = "/zjf-oms/express/getCourierList",
            dataType = CourierListEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner getCourierList(@MapParam ArrayMap<String, Object> params,
                             DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/zjf-oms/order/setExpress",
            dataType = CourierListEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner setExpress(@MapParam ArrayMap<String, Object> params,
                         DataMiner.DataMinerObserver observer);

    /**
     * Batch matching, set_package and update_package go to the PHP domain, while delPackage goes
     * to the Java /zjf-oms path, so the package calls do not all share one backend.
     */
    @POST(
            uri = "/api/order/batch_supplier_matching",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner batchSupplierMatching(@MapParam ArrayMap<String, Object> params,
                           DataMiner.DataMinerObserver observer);

    /**
     * The only package call with a typed reply, SetPackageModel; update and delete return bare
     * BaseDataEntity.
     */
    @POST(
            uri = "/api/order/set_package",
            dataType = SetPackageEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner setPackage(@MapParam ArrayMap<String, Object> params,
                           DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/api/order/update_package",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner updatePackage(@MapParam ArrayMap<String, Object> params,
                         DataMiner.DataMinerObserver observer);

    /**
     * A GET whose query entries all come from the ArrayMap, with the reply read as
     * PackagingGiftsModel.
     */
    @GET(
            uri = "/blade-goods/packagingGifts/getPage",
            dataType = PackagingGiftsEntity.class
    )
    @JavaApi
    DataMiner getPackagingGifts(@MapParam ArrayMap<String, Object> params,
                                DataMiner.DataMinerObserver observer);

    /**
     * Pages the sync orders with filters from the ArrayMap sent under a JSON content type; the
     * reply is SynchOrderListModel.
     */
    @POST(
            uri = "/zjf-oms/order/page",
            dataType = SynchOrderListEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner getSynchOrderList(@MapParam ArrayMap<String, Object> params,
                            DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/zjf-oms/ordergoods/delPackage",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner delPackage(@MapParam ArrayMap<String, Object> params,
                         DataMiner.DataMinerObserver observer);

    /**
     * isBatchReview and batchReview take the same ids string: the first is a GET that types only
     * success or failure, and the second is a POST whose reply is a list of BatchReviewModel.
     */
    @GET(
            uri = "/zjf-oms/order/isBatchReview",
            dataType = BaseDataEntity.class
    )
    @JavaApi
    DataMiner isBatchReview(@Param("ids") String ids,
                            DataMiner.DataMinerObserver observer);

    @POST(
            uri = "/zjf-oms/order/batchReviewApp",
            dataType = BatchReviewEntity.class,
            contentType = "application/json; charset=utf-8"
    )
    @JavaApi
    DataMiner batchReview(@Param("ids") String ids,
                          DataMiner.DataMinerObserver observer);

    /**
     * A GET on /zjf-wms, the only path under that prefix here, with query entries from the
     * ArrayMap and a list of SynchOrderChannelItemModel as the reply.
     */
    @GET(
            uri = "/zjf-wms/channel/queryTypeChannel",
            dataType = QueryTypeChannelEntity.class
    )
    @JavaApi
    DataMiner queryTypeChannel(@MapParam ArrayMap<String, Object> params,
            DataMiner.DataMinerObserver observer);


    class BatchReviewEntity extends BaseDataEntity<ArrayList<BatchReviewModel>> {
    }

    class PackagingGiftsEntity extends BaseDataEntity<PackagingGiftsModel> {
    }

    class EcgoodsDetailEntity extends BaseDataEntity<EcgoodsDetailModel> {
    }

    class OrdinarySearchEntity extends BaseDataEntity<OrdinarySearchModel> {
    }

    class SynchOrderListEntity extends BaseDataEntity<SynchOrderListModel> {
    }

    /**
     * Wraps a list of the record type nested in SynchOrderListModel rather than the whole model,
     * for getSynchOrder.
     */
    class SynchOrderItemEntity extends BaseDataEntity<ArrayList<SynchOrderListModel.RecordsBean>> {
    }

    class SetPackageEntity extends BaseDataEntity<SetPackageModel> {
    }

    class SearchStoreEntity extends BaseDataEntity<SearchStoreModel> {
    }

    /**
     * Used by both getCourierList and setExpress.
     */
    class CourierListEntity extends BaseDataEntity<ArrayList<SynchOrderExpressItemModel>> {
    }

    class QueryTypeChannelEntity extends BaseDataEntity<ArrayList<SynchOrderChannelItemModel>> {
    }


}
