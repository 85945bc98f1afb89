/*
 * Declares the DaiFa remote calls for assets, prices, brands, settlement, addresses, ERP
 * transport, order limits, stores, image upload, gifts and packets, express options and info. Each
 * method returns a DataMiner and takes its observer last. Its annotations choose the backend (the
 * PHP DaiFa domain or a NodeJS domain), the HTTP verb, the uri and the entity class the reply is
 * read into. Several PHP calls share the uri member_buy and differ only in the op value the caller
 * passes. Nested classes fix each reply's payload type, and UplaodImgaeParser turns a raw upload
 * reply into an UploadEntity.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.daifa.AddOrderGoodsMaxNum;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaInfo;
import com.dorrodor.textile.shoppingmall.model.daifa.DaiFaStoreModel;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpListModel;
import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ImageFileBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressEntity;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressEntity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 代发货接口
 */
public interface DaiFaMiners extends MinerFactory {
    /**
     * 获取代发账户资产
     * @param op
     * @return
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = AssetEntity.class, uri = "member_index")
    DataMiner getDaiFaAsset(@Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * 获取代发的价格信息
     * @param orderlists
     * @param op
     * @param observer
     * @return
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = DaiFaPriceEntity.class, uri = "member_buy")
    DataMiner getDaiFaPriceInfo(@Param("orderlists") String orderlists, @Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * NodeJS form of the price lookup. It is a GET on the NEW_Default domain that takes an int
     * goods_num instead of the orderlists string and op, yet reads its reply into the same
     * DaiFaPriceEntity string map.
     */
    @GET(dataType = DaiFaPriceEntity.class, uri = "/v1/order/foreServiceFee")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getDaiFaPriceInfoNew(@Param("goods_num") int goods_num, DataMiner.DataMinerObserver observer);


    @Cache
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = BrandListEntity.class, uri = "member_buy")
    DataMiner searchBrandLIst(@Param("text") String text, @Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * The entries of map are sent as request fields beside op, so the caller builds the settlement
     * fields as string pairs. The reply is a flat string map.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = SettlementEntity.class, uri = "member_buy")
    DataMiner getSettlementOrder(@MapParam ArrayMap<String,String> map, @Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * The ":type" argument fills the :type segment of the uri, so type "1" posts to
     * /v1/fragment/knowAddress/1. addressinfo travels as a normal field, and the reply is one
     * AddressBean.
     */
    @POST(dataType = MarchingEntity.class, uri = "/v1/fragment/knowAddress/:type")
    @NodeJS
    DataMiner matchingAddress(@Param(":type") String type, @Param("addressinfo") String addressinfo, DataMiner.DataMinerObserver observer);

    /**
     * Sender and receiver address lists (see the next method) use different uris but the same
     * op-only call shape on the PHP DaiFa domain.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = SenderEntity.class, uri = "member_address_sender")
    DataMiner getSenderAddressList(@Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * The reply is read into ReceiveAddressEntity, the receiver-side counterpart of the
     * SenderAddressEntity payload above.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = ReceiveEntity.class, uri = "member_address")
    DataMiner getReceiveAddressList(@Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * volume and weight go as ints while area_id is a string. This call is served through the
     * NODE_JS_FOR_PHP domain, not the PHP DaiFa domain.
     */
    @POST(dataType = ErpListEntity.class, uri="/api/order/get_erp_transport_and_cost")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getErpList(@Param("volume") int volume, @Param("weight") int weight, @Param("area_id") String area_id, DataMiner.DataMinerObserver observer);

    /**
     * Takes no request fields; the reply carries the AddOrderGoodsMaxNum limits.
     */
    @GET(dataType = OrderMaxGoodsNumEntity.class, uri = "/api/order/get_order_max_goods_num")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getOrderMaxGoodsNum(DataMiner.DataMinerObserver observer);

    /**
     * pagesize is passed as a String, so the caller formats the number itself before the call.
     */
    @GET(dataType = GetDfStoreListEntity.class, uri = "/api/df_store_list")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getDfStoreList(@Param("store_name") String store_name, @Param("pagesize") String pagesize, DataMiner.DataMinerObserver observer);

    /**
     * @Description: 上传代发货图片
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = UploadEntity.class, uri = "member_buy")
    DataMiner uploadGoodsImage(@Param("name") String name,
                               @File("store_avatar") UploadFile file,
                               @Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * Only op is sent; the reply is one GiftAndPacketBean rather than a list.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = GiftAndPacketEntity.class, uri = "member_buy")
    DataMiner getGiftAndPacket(@Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * The Java argument weight is sent under the field name totalweight, while city_id, tid and op
     * keep their own names.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(dataType = ExpressEntity.class, uri = "member_buy")
    DataMiner getTranPostList(@Param("city_id") String city_id, @Param("totalweight") String weight,@Param("tid") String tid,@Param("op") String op, DataMiner.DataMinerObserver observer);

    /**
     * A cached GET on the default NodeJS domain (no domain argument) with no request fields.
     */
    @Cache
    @NodeJS
    @GET(dataType = DaifaInfoEntity.class, uri = "/v1/daifa/information")
    DataMiner getDaifaInfo(DataMiner.DataMinerObserver observer);

    /**
     * Each entity subclass pins BaseDataEntity's type argument so that a dataType class literal
     * can carry it. A bare BaseDataEntity.class could not, because of type erasure.
     */
    class BrandListEntity extends BaseDataEntity<ArrayList<GoodsBranBean>> {}
    class ExpressEntity extends BaseDataEntity<ArrayList<ExpressBean>> {}
    class GetDfStoreListEntity extends BaseDataEntity<DaiFaStoreModel> {}
    class GiftAndPacketEntity extends BaseDataEntity<GiftAndPacketBean> {}
    class OrderMaxGoodsNumEntity extends BaseDataEntity<AddOrderGoodsMaxNum> {}
    class ErpListEntity extends BaseDataEntity<ErpListModel> {}
    /**
     * AssetEntity, DaiFaPriceEntity and SettlementEntity share a HashMap<String, String> payload
     * but stay separate classes, one per call.
     */
    class AssetEntity extends BaseDataEntity<HashMap<String, String>> {}
    class DaiFaPriceEntity extends BaseDataEntity<HashMap<String, String>> {}
    class SettlementEntity extends BaseDataEntity<HashMap<String, String>> {}
    class MarchingEntity extends BaseDataEntity<AddressBean> {}
    class SenderEntity extends BaseDataEntity<SenderAddressEntity> {}
    class ReceiveEntity extends BaseDataEntity<ReceiveAddressEntity> {}
    class UploadEntity extends BaseDataEntity<ImageFileBean> {}
    class DaifaInfoEntity extends BaseDataEntity<DaiFaInfo> {}

    /**
     * A JsonParser for upload replies whose whole body is the ImageFileBean itself. Its status
     * distinguishes a parsed bean from a body that does not parse.
     */
    class UplaodImgaeParser implements JsonParser{

        @Override
        public Object parse(String content) {
            // A new entity is made on each call, so no state is shared between parses.
            UploadEntity ud=new UploadEntity();
            // Parsing is attempted only when StringUtil.isNotEmpty(content) is true. Otherwise the reply
            // gets status -1.
            if(StringUtil.isNotEmpty(content)){
                // The entire content string is parsed as the bean; no envelope fields are read
                // first.
                ImageFileBean imageFileBean=ZJson.parseObject(content,ImageFileBean.class);
                if(imageFileBean!=null){
                    // Status 0 marks success, with the bean as the payload.
                    ud.setResponseStatus(0);
                    ud.setResponseData(imageFileBean);
                }else{
                    // Status 1 keeps the raw reply text as the message, so the observer can see
                    // what the server sent when it is not a bean.
                    ud.setResponseStatus(1);
                    ud.setResponseMsg(content);
                }

            }else{
                ud.setResponseStatus(-1);

            }

            // Every path returns the entity, never null. Callers check the status to tell the
            // three cases apart.
            return ud;
        }
    }


}
