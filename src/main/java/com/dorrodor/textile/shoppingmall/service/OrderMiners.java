/*
 * Declares the order requests: listing, state changes, logs, express, detail, receive address,
 * refund, cancel, and an SMS captcha send and confirm pair for desensitization. Several reads come
 * in pairs that share one entity class: a /v1 path on the default NodeJS domain and an /api path
 * on NODE_JS_FOR_PHP. Paths with :order_sn, :order_id or :operate segments pair them with @Param
 * arguments keyed by the same colon name. Every method returns a DataMiner and reports to the
 * observer passed last.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderExpress;
import com.dorrodor.textile.shoppingmall.model.order.OrderListModel;
import com.dorrodor.textile.shoppingmall.model.order.OrderLog;
import com.dorrodor.textile.shoppingmall.model.order.OrderReceiveAddressModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface OrderMiners extends MinerFactory {

	/**
	 * 观察订单数据
	 */
	@GET(uri = "/api/order/orderlist", dataType = OrderEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner getOrderList(
			@Param("order_state") String orderType,
			@Param("page") int page,
			@Param("page_size") int pageSize,
			@MapParam ArrayMap<String, String> form,
			DataMiner.DataMinerObserver observer
	);

	/**
	 * 确认退货/提货/取消订单/删除订单 等系统默认操作
	 */
	@GET(uri = "/v1/order/:operate/:order_sn", dataType = BaseDataEntity.class)
	@NodeJS
	DataMiner updateOrder(@Param(":operate") String operatorType,
						  @Param(":order_sn") String orderSn,
						  @Param("json_params") String jsonParams,
						  DataMiner.DataMinerObserver observer
	);

	/**
	 * Sends the order number in the path and the new address as a JSON string under json_params,
	 * the same key updateOrder uses for its extra values.
	 */
	@POST(uri = "/api/order/change_receive_address/:order_sn", dataType = BaseDataEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner updateOrderReceiveAddress(@Param(":order_sn") String orderSn,
										@Param("json_params") String jsonParams,
										DataMiner.DataMinerObserver observer);

	/**
	 * Default-domain twin of getOrderLogListPhp; both parse into OrderLogEntity, whose model is an
	 * ArrayList of OrderLog.
	 */
	@GET(uri = "/v1/order/log/:order_sn", dataType = OrderLogEntity.class)
	@NodeJS
	DataMiner getOrderLogList(@Param(":order_sn") String orderSn,
							  DataMiner.DataMinerObserver observer
	);

	@GET(uri = "/api/order/get_log/:order_sn", dataType = OrderLogEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner getOrderLogListPhp(@Param(":order_sn") String orderSn,
								 DataMiner.DataMinerObserver observer
	);

	//物流
	@GET(uri = "/v1/order/express/list/:order_id", dataType = OrderExpressEntity.class)
	@NodeJS
	DataMiner getOrderExpressList(@Param(":order_id") String order_id,
								  DataMiner.DataMinerObserver observer
	);

	//物流
	@GET(uri = "/api/order/express/list/:order_id", dataType = OrderExpressEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner getOrderExpressListPHP(@Param(":order_id") String order_id,
									 DataMiner.DataMinerObserver observer
	);

	/**
	 * PHP-domain detail keyed by order_sn; unlike getOrderDetail, it also sends is_desensitization
	 * as an int.
	 */
	@GET(uri = "/api/order/orderdetail/:order_sn", dataType = OrderDetailEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner getOrderDetailPHP(@Param(":order_sn") String order_sn,
								@Param("is_desensitization") int is_desensitization,
								DataMiner.DataMinerObserver observer);

	@GET(uri = "/v1/order/orderdetail/:order_sn", dataType = OrderDetailEntity.class)
	@NodeJS
	DataMiner getOrderDetail(@Param(":order_sn") String order_sn, DataMiner.DataMinerObserver observer);

	/**
	 * Keyed by order_id and parsed as OrderExpressEntity, while modifyOrderExpressPHP below is
	 * keyed by order_sn and reads plain BaseDataEntity; both send express_type and transport_id.
	 */
	@POST(uri = "/v1/order/update/express/:order_id", dataType = OrderExpressEntity.class)
	@NodeJS
	DataMiner modifyOrderExpress(@Param(":order_id") String order_id, @Param("express_type") String express_type,
								 @Param("transport_id") int transport_id,
								 DataMiner.DataMinerObserver observer);

	@POST(uri = "/api/order/change_express/:order_sn", dataType = BaseDataEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner modifyOrderExpressPHP(@Param(":order_sn") String order_sn, @Param("express_type") String express_type,
									@Param("transport_id") int transport_id,
									DataMiner.DataMinerObserver observer);

	/**
	 * The is_desensitization value here is the same int key that getOrderDetailPHP sends.
	 */
	@GET(uri = "/api/order/order_adderss_desensitization/:order_sn", dataType = OrderReceiveAddressEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner getOrderReceiveAddress(@Param(":order_sn") String order_sn,
									 @Param("is_desensitization") int is_desensitization,
									 DataMiner.DataMinerObserver observer);

	/**
	 * Issued as a GET, and its reply reuses OrderDetailEntity instead of a refund-specific type.
	 */
	@GET(uri = "/v1/order/refund/:order_sn", dataType = OrderDetailEntity.class)
	@NodeJS
	DataMiner orderRefund(@Param(":order_sn") String orderSn,
						  DataMiner.DataMinerObserver observer);


	/**
	 * Unlike updateOrder, which names its operation in the :operate segment, cancel has its own
	 * POST path on the PHP domain.
	 */
	@POST(uri = "/api/order/cancel/:order_sn", dataType = BaseDataEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner orderCancel(@Param(":order_sn") String orderSn,
						  DataMiner.DataMinerObserver observer);


	/**
	 * Paged result for getOrderList, whose page and page_size keys match the argument names,
	 * unlike the curpage and page pair used elsewhere.
	 */
	class OrderEntity extends BaseDataEntity<OrderListModel> {
	}

	class OrderLogEntity extends BaseDataEntity<ArrayList<OrderLog>> {
	}

	class OrderExpressEntity extends BaseDataEntity<OrderExpress> {
	}

	class OrderReceiveAddressEntity extends BaseDataEntity<OrderReceiveAddressModel> {
	}


	class OrderDetailEntity extends BaseDataEntity<OrderDetail> {
	}

	/**
	 * Sends phone and type; confirmDesensitization repeats both keys and adds sms_captcha, and
	 * both replies are read as plain BaseDataEntity.
	 */
	@POST(uri = "/api/order/send_desensitization", dataType = BaseDataEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner sendDesensitization(
			@Param("phone") String phone,
			@Param("type") String type,
			DataMiner.DataMinerObserver observer);

	@POST(uri = "/api/order/confirm_desensitization", dataType = BaseDataEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner confirmDesensitization(
			@Param("sms_captcha") String sms_captcha,
			@Param("phone") String phone,
			@Param("type") String type,
			DataMiner.DataMinerObserver observer);
}
