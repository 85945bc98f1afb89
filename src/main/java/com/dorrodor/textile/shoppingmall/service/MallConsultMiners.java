/*
 * Declares the member's mall consult requests on the default NodeJS domain: a paged GET for the
 * list and a POST that sends one content string, both returning a DataMiner.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.counsult.MallConsult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface MallConsultMiners extends MinerFactory {

	/**
	 * As in the home requests, page goes out as curpage and pageSize as page; the reply model is
	 * an ArrayList of MallConsult.
	 */
	@GET(uri = "/v1/member/mallconsult", dataType = MallConsultListEntity.class)
	@NodeJS
	DataMiner getMallConsultList(
			@Param("curpage") int page,
			@Param("page") int pageSize,
			DataMiner.DataMinerObserver observer
	);

	class MallConsultListEntity extends BaseDataEntity<ArrayList<MallConsult>> {
	}
	@NodeJS
	@POST(uri = "/v1/member/mallconsult/add", dataType = BaseDataEntity.class)
	DataMiner addMallConsult(@Param("content") String content,DataMiner.DataMinerObserver observer
	);
}
