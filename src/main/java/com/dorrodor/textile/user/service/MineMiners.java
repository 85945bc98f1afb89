/*
 * Declares the member-area requests: browse history, favorites (list, add, delete), red packets,
 * member-centre data, balance, a notice lookup and a behaviour-record post. Each method passes its
 * values as @Param arguments, takes a DataMinerObserver last and returns a DataMiner. The paged
 * lists share the curpage and page pair. Every /api path here is marked NODE_JS_FOR_PHP, and each
 * nested entity pins the payload type that dataType names.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.BalanceModel;
import com.dorrodor.textile.user.model.Favorite;
import com.dorrodor.textile.user.model.UserCenterModel;
import com.dorrodor.textile.user.model.history.BrowseModel;
import com.dorrodor.textile.user.model.packet.Packet;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.dorrodor.textile.model.NoticeModel;

import java.util.ArrayList;

public interface MineMiners extends MinerFactory {

        @GET(uri = "/v1/member/browse", dataType = BrowseEntity.class)
        @NodeJS
        DataMiner getBrowseList(@Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver observer);

        @GET(uri = "/v1/favorites/:fav_type", dataType = FavoriteEntity.class)
        @NodeJS
        DataMiner getFavorites(@Param(":fav_type") String favType, @Param("curpage") int curPage, @Param("page") int page, @Param("keywords") String keywords, DataMiner.DataMinerObserver observer);

        /**
         * Both path segments, :fav_type and :favid, have matching colon-named parameters, and the
         * reply is read as a bare BaseDataEntity.
         */
        @POST(uri = "/v1/favorites/add/:fav_type/:favid", dataType = BaseDataEntity.class)
        @NodeJS
        DataMiner addFavorites(@Param(":fav_type") String favType, @Param(":favid") String favId, DataMiner.DataMinerObserver observer);

        /**
         * Only :favid appears in the uri here. The type goes under the plain name fav_type,
         * whereas getFavorites and addFavorites pass it as a path segment.
         */
        @POST(uri = "/v1/favorites/delete/:favid", dataType = BaseDataEntity.class)
        @NodeJS
        DataMiner delFavorites(@Param(":favid") String favId, @Param("fav_type") String favType, DataMiner.DataMinerObserver observer);

        @GET(uri = "/v1/member/redpacket/list", dataType = RedPacketEntity.class)
        @NodeJS
        DataMiner getRedPacketList(@Param("state") String state, @Param("curpage") int curPage, @Param("page") int page, DataMiner.DataMinerObserver observer);

        @Cache
        @GET(uri = "/api/member/get_member_center_data", dataType = UserCenterEntity.class)
        @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
        DataMiner getUserCenterDataPhp(DataMiner.DataMinerObserver observer);


        @GET(uri = "/v1/payment/balance", dataType = BalanceEntity.class)
        @NodeJS(NodeJsDomain.NEW_Default)
        DataMiner getBalance(DataMiner.DataMinerObserver observer);

        @GET(uri = "/api/article/get_pan_accord_notice", dataType = AppNoticeEntity.class)
        @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
        DataMiner getPanAccordNotice(@Param("account_type") int account_type, DataMiner.DataMinerObserver observer);

        @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
        @POST(uri = "/api/account_pan/register_behavior_record_info", dataType = BaseDataEntity.class)
        DataMiner registerBehaviorRecord(@Param("macAddress") String macAddress, @Param("signChannel") String signChannel, @Param("account_type") int account_type, DataMiner.DataMinerObserver observer);

        /**
         * Each nested entity is empty and only fixes BaseDataEntity's type argument. This lets the
         * dataType Class literals above name a concrete payload type that erasure would otherwise
         * drop.
         */
        class UserCenterEntity extends BaseDataEntity<UserCenterModel> {
        }

        class RedPacketEntity extends BaseDataEntity<ArrayList<Packet>> {
        }

        class FavoriteEntity extends BaseDataEntity<ArrayList<Favorite>> {
        }

        class BrowseEntity extends BaseDataEntity<ArrayList<BrowseModel>> {
        }

        class BalanceEntity extends BaseDataEntity<BalanceModel> {
        }

        class AppNoticeEntity extends BaseDataEntity<NoticeModel> {
        }

}
