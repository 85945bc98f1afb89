/*
 * Declares two GET requests on the NODE_JS_FOR_PHP domain for a live room: one fetches site info
 * by id, the other searches that room's goods. Each returns a DataMiner and reports to the
 * observer passed last.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.LiveHotSearchBean;
import com.dorrodor.textile.shoppingmall.model.goods.LiveStreamingBean;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface LiveStreamingMiners extends MinerFactory {

	//获取直播间相关信息
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/active/get_active_site_info", dataType = LiveHotSearchEntity.class)
	DataMiner getActiveSiteInfo(@Param("id")int id,
								DataMiner.DataMinerObserver observer);

	class LiveHotSearchEntity extends BaseDataEntity<LiveHotSearchBean> {
	}

	//检索直播间商品
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/es/search_active_goods", dataType = LiveStreamingEntity.class)
	DataMiner getContractInfoList(
			@Param("order") int order_type,
			@Param("order_type") String order_tag,
			@Param("page") int page,
			@Param("size") int size,
			@Param("active_site_id") int active_site_id,
			@Param("keyword") String keyword,
			DataMiner.DataMinerObserver observer);

	/**
	 * Reply type of the goods search above, where the int order_type is sent under the key order
	 * and the String order_tag under the key order_type.
	 */
	class LiveStreamingEntity extends BaseDataEntity<LiveStreamingBean> {
	}
}
