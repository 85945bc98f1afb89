/*
 * Declares the remote calls for ERP stores: the authorizable store list, a paged store list keyed
 * by erp_token, one store's details, a settings update and the store's default sender address. The
 * two list calls go to the NODE_JS_FOR_PHP domain. The other three are marked @JavaApi, and its
 * two POSTs send JSON bodies. Every method returns a DataMiner, takes its observer last and reads
 * its reply into the entity class named in dataType.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.EcstoreAuthorizableModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EcStoreDetailsModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EmpowerStoreListModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.StoreSenderAddressModel;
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

/**
 * updateStoreSetting reads its reply as a bare BaseDataEntity with no typed payload. Its map holds
 * Object values, so non-string fields can go into the JSON body alongside strings.
 */
public interface EmpowerStoreMiners extends MinerFactory{
    /**
     * 获取可授权的ERP门店列表
     *
     * @return
     */
    @GET(dataType = EcstoreAuthorizableListEntity.class, uri = "/api/order/ecstore_authorizable_list")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getEcStoreAuthorizableList(DataMiner.DataMinerObserver observer);

    /**
     * 获取ERP门店列表
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = GetEcStoreListEntity.class, uri = "/api/order/ecstore_list")
    DataMiner getEcStoreList(@Param("page") int page, @Param("size") int size, @Param("erp_token") String erp_token, DataMiner.DataMinerObserver observer);

    /**
     * 获取门店信息
     *
     * @param id
     * @param observer
     * @return
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = EcStoreDetailsEntity.class, uri = "/blade-goods/ecstore/getStoreDetails")
    DataMiner getStoreDetails(@Param("id") long id, DataMiner.DataMinerObserver observer);

    /**
     * 门店配置
     *
     * @param maps
     * @param observer
     * @return
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/blade-goods/ecstore/update")
    DataMiner updateStoreSetting(@MapParam ArrayMap<String, Object> maps, DataMiner.DataMinerObserver observer);

    /**
     * 发件人-门店默认地址
     * @param observer
     * @return
     */
    @GET(dataType = StoreSenderAddressEntity.class, uri = "/blade-user/useraddress/storeSenderAddress")
    @JavaApi
    DataMiner getStoreSenderAddress(DataMiner.DataMinerObserver observer);

    /**
     * Reply of getEcStoreList: one page, as an EmpowerStoreListModel, for the given page and size.
     */
    class GetEcStoreListEntity extends BaseDataEntity<EmpowerStoreListModel> {
    }

    /**
     * Reply of getStoreDetails, which sends the store id as a long in a JSON body.
     */
    class EcStoreDetailsEntity extends BaseDataEntity<EcStoreDetailsModel> {
    }

    /**
     * This class and StoreSenderAddressEntity pin ArrayList type arguments, which a class literal
     * on its own could not carry.
     */
    class EcstoreAuthorizableListEntity extends BaseDataEntity<ArrayList<EcstoreAuthorizableModel>> {
    }

    /**
     * Reply of getStoreSenderAddress, a list even though it is fetched with no request fields.
     */
    class StoreSenderAddressEntity extends BaseDataEntity<ArrayList<StoreSenderAddressModel>> {
    }
}
