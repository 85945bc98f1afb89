/*
 * Declares the home page requests as annotated interface methods, each returning a DataMiner and
 * reporting to the DataMiner.DataMinerObserver passed last. A GET or POST annotation gives the uri
 * and the reply entity class, and a NodeJS annotation picks the domain. Query values come from
 * @Param arguments or an @MapParam map. Only the follow store, discover and like goods requests
 * carry @Cache.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.SiteListModel;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.dorrodor.textile.shoppingmall.model.home.NavigationModel;
import com.dorrodor.textile.shoppingmall.model.home.RedPacketBean;
import com.dorrodor.textile.shoppingmall.model.home.StoreFollowModel;
import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.dorrodor.textile.shoppingmall.model.home.HotKeyModel;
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

/**
 * Description:首页相关接口
 */
public interface HomeMiners extends MinerFactory {

	/**
	 * The int named page is sent under the key curpage and pageSize under the key page, so
	 * getFollowStore(2, 20, observer) yields curpage=2 and page=20; getHomeLikeGoods uses the same
	 * mapping.
	 */
	@NodeJS()
	@GET(uri = "/v1/index/attention", dataType = FollowStoreEntity.class)
	@Cache
	DataMiner getFollowStore(
			@Param("curpage") int page,
			@Param("page") int pageSize,
			DataMiner.DataMinerObserver observer);

	/**
	 * A named subclass fixes StoreFollowModel in its class signature, which a class literal of the
	 * generic BaseDataEntity cannot carry; the other nested entities here follow the same pattern.
	 */
	class FollowStoreEntity extends BaseDataEntity<StoreFollowModel> {
	}


	@NodeJS()
	@GET(uri = "/v1/index/default", dataType = DiscoverEntity.class)
	@Cache
	DataMiner getHomeDiscover(DataMiner.DataMinerObserver observer);

	class DiscoverEntity extends BaseDataEntity<DiscoverModel> {
	}

	@NodeJS
	@GET(uri = "/v1/index/likegoods", dataType = LikeGoodsEntity.class)
	@Cache
	DataMiner getHomeLikeGoods(
			@Param("curpage") int page,
			@Param("page") int pageSize,
			@Param("keyword") String keyword,
			DataMiner.DataMinerObserver observer);

	class LikeGoodsEntity extends BaseDataEntity<LikeGoodsModel> {
	}

	@NodeJS
	@GET(uri = "/v1/fragment/hotkeywords", dataType = HotKeyEntity.class)
	DataMiner getHotKey(DataMiner.DataMinerObserver observer);

	class HotKeyEntity extends BaseDataEntity<HotKeyModel> {
	}

	/**
	 * Uses the NODE_JS_FOR_PHP domain with an /api path, as do the site list and advert requests;
	 * is_distinct is passed as an int.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/icon/get_icon", dataType = NavigationEntity.class)
	DataMiner getNavigation(@Param("icon_type") String iconTYpe, @Param("unique_code") String unique_code, @Param("is_distinct") int is_distinct, DataMiner.DataMinerObserver observer);

	class NavigationEntity extends BaseDataEntity<NavigationModel> {
	}

	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/site/get_page_site_list", dataType = SiteListEntity.class)
	DataMiner getPageSiteList(DataMiner.DataMinerObserver observer);

	class SiteListEntity extends BaseDataEntity<SiteListModel> {
	}


	/**
	 * 首页红包
	 */
	@GET(uri = "/v1/fragment/appad", dataType = RedPacketEntity.class)
	@NodeJS
	DataMiner getReadPacket(DataMiner.DataMinerObserver observer);

	class RedPacketEntity extends BaseDataEntity<RedPacketBean> {
	}


	//广告及推广
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/adv/adv_list", dataType = AdvEntity.class)
	DataMiner getSearchPageAdv(@MapParam ArrayMap<String, String> param, DataMiner.DataMinerObserver observer);

	class AdvEntity extends BaseDataEntity<AdvModel> {}

	/**
	 * The only POST here and the only request on NEW_Default; it sends its map as
	 * application/json; charset=utf-8 and reads the reply as plain BaseDataEntity with no model
	 * type.
	 */
	@NodeJS(value = NodeJsDomain.NEW_Default)
	@POST(uri = "/v1/tracking/addBpLog", dataType = BaseDataEntity.class,contentType = "application/json; charset=utf-8")
	DataMiner postAddBpLog(@MapParam ArrayMap<String, String> param, DataMiner.DataMinerObserver observer);
}
