/*
 * Declares address requests: region lists for picking areas, plus list, detail, add-or-edit,
 * delete and set-default calls for both receiving and sender addresses. Most actions exist twice,
 * once as a plain @NodeJS form on /v1 paths and once as a NODE_JS_FOR_PHP form on /api paths. The
 * two forms often parse into different entity classes, so a caller must read the payload type of
 * the method it actually uses. getCityList is the only method on a @PHP backend and the only one
 * marked @Cache; it posts to member_buy with an op field. Nested entities fix BaseDataEntity's
 * payload type for dataType.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.AreaBean;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.model.address.AutoAddressModel;
import com.dorrodor.textile.user.model.address.EditNewAddressModel;
import com.dorrodor.textile.user.model.address.NewAddressListModel;
import com.dorrodor.textile.user.model.address.NewSenderAddressListModel;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface AddressMiners extends MinerFactory {

    //新的城市列表
    @GET(dataType = NewCityEntity.class, uri = "/api/member/allarea")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewCityList(DataMiner.DataMinerObserver observer);

    //取件城市列表下列
    @PHP(PhpDomain.DaiFa)
    @Cache
    @POST(dataType = CityEntity.class, uri = "member_buy")
    DataMiner getCityList(@Param("op") String op, DataMiner.DataMinerObserver observer);


    //新的收货地址列表
    @GET(dataType = NewAddressEntity.class, uri = "/api/member/address")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewAddressList(DataMiner.DataMinerObserver dataMinerObserver);

    //新的寄件地址列表
    @GET(dataType = NewSendAddressEntity.class, uri = "/api/member/sender_address")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewSendAddressList(DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 收货地址列表
     *
     * @param curPage           当前的页数
     * @param page              一页显示数量
     * @param dataMinerObserver 回调
     */
    @GET(dataType = AddressEntity.class, uri = "/v1/address/list")
    @NodeJS
    DataMiner getAddressList(@Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 地址详情
     *
     * @param address_id        地址ID
     * @param dataMinerObserver 回调
     */
    @GET(dataType = AddressDetailEntity.class, uri = "/v1/address/:address_id")
    @NodeJS
    DataMiner getAddressDetail(@Param(":address_id") String address_id, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 修改地址（添加地址和修改地址同一个接口）
     *
     * @param map               需要修改的参数
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/address/edit")
    @NodeJS
    DataMiner editAddress(@MapParam ArrayMap map, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Unlike editAddress, which parses into a bare BaseDataEntity, this replies with an
     * EditNewAddressModel. The raw ArrayMap type leaves keys and values unchecked at compile time.
     */
    @POST(dataType = EditNewAddressEntity.class, uri = "/api/member/add_address")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editNewAddress(@MapParam ArrayMap map, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Still parses into AddressDetailEntity, the same Address payload as getAddressDetail, but the
     * id goes as the named field address_id instead of filling the :address_id placeholder.
     */
    @GET(dataType = AddressDetailEntity.class, uri = "/api/member/address_info")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewAddressDetail(@Param("address_id") String address_id, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 删除地址
     *
     * @param address_id        地址ID
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/address/delete/:address_id")
    @NodeJS
    DataMiner delAddress(@Param(":address_id") String address_id, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Sends address_id as a named field, whereas delAddress places it in the :address_id segment
     * of the path.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/member/delate_address")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner delAddressNew(@Param("address_id") String address_id, DataMiner.DataMinerObserver dataMinerObserver);


    /**
     * 寄件地址列表
     *
     * @param curPage           当前的页数
     * @param page              一页显示数量
     * @param dataMinerObserver 回调
     */
    @GET(dataType = SendAddressEntity.class, uri = "/v1/address/sender/list")
    @NodeJS
    DataMiner getSendAddressList(@Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 寄件地址详情
     *
     * @param sender_id         地址ID
     * @param dataMinerObserver 回调
     */
    @GET(dataType = SenderAddressDetailEntity.class, uri = "/v1/address/sender/:sender_id")
    @NodeJS
    DataMiner getSenderAddressDetail(@Param(":sender_id") String sender_id, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Same pattern as getNewAddressDetail, for sender addresses: the payload stays SenderAddress
     * and sender_id goes as a named field.
     */
    @GET(dataType = SenderAddressDetailEntity.class, uri = "/api/member/sender_address_info")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getNewSenderAddressDetail(@Param("sender_id") String sender_id, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 修改地址（添加地址和修改地址同一个接口）
     *
     * @param map               需要修改的参数
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/address/sender/edit")
    @NodeJS
    DataMiner editSenderAddress(@MapParam ArrayMap map, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Reuses EditNewAddressEntity, so receiving and sender edits on the /api backend both return
     * an EditNewAddressModel.
     */
    @POST(dataType = EditNewAddressEntity.class, uri = "/api/member/add_sender_address")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner editNewSenderAddress(@MapParam ArrayMap map, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * 删除寄件地址
     *
     * @param sender_id         地址ID
     * @param dataMinerObserver 回调
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/address/sender/delete/:sender_id")
    @NodeJS
    DataMiner delSenderAddress(@Param(":sender_id") String sender_id, DataMiner.DataMinerObserver dataMinerObserver);

    @POST(dataType = BaseDataEntity.class, uri = "/api/member/delate_sender_address")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner delSenderAddressNew(@Param("sender_id") String sender_id, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Sends one free-text address string and parses the reply as an AutoAddressModel, a model no
     * other method here uses.
     */
    @GET(dataType = AutoAddressEntity.class, uri = "/api/member/auto")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner autoAddress(@Param("address") String address, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Both default-setting calls take an ArrayMap<String, Object>: this one for receiving
     * addresses, the next for sender addresses. Neither has a /v1 form in this interface.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/api/member/update_default")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner setReceiveDefaultAddress(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    @POST(dataType = BaseDataEntity.class, uri = "/api/member/update_sender_default")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner setSenderDefaultAddress(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * getCityList's payload is a single AreaBean, while getNewCityList returns a list of
     * AreaEntity, so the two city calls yield different shapes.
     */
    class CityEntity extends BaseDataEntity<AreaBean> {
    }

    class NewCityEntity extends BaseDataEntity<ArrayList<AreaEntity>>{

    }


    /**
     * The /v1 list parses into a plain list of Address, while getNewAddressList returns a
     * NewAddressListModel. Switching a caller between the two changes how it reaches the items.
     */
    class AddressEntity extends BaseDataEntity<ArrayList<Address>> {
    }

    class NewAddressEntity extends BaseDataEntity<NewAddressListModel> {
    }

    class NewSendAddressEntity extends BaseDataEntity<NewSenderAddressListModel> {
    }

    class EditNewAddressEntity extends BaseDataEntity<EditNewAddressModel> {
    }

    class AutoAddressEntity extends BaseDataEntity<AutoAddressModel> {

    }

    //送件
    class SendAddressEntity extends BaseDataEntity<ArrayList<SenderAddress>> {
    }


    /**
     * Shared by getAddressDetail and getNewAddressDetail.
     */
    class AddressDetailEntity extends BaseDataEntity<Address> {
    }

    /**
     * Shared by getSenderAddressDetail and getNewSenderAddressDetail.
     */
    class SenderAddressDetailEntity extends BaseDataEntity<SenderAddress> {
    }
}
