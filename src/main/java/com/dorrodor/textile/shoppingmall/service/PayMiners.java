/*
 * Declares payment requests, all POST on the NODE_JS_FOR_PHP domain, each returning a DataMiner
 * and reporting to the observer passed last. Opening an account sends one member_property value.
 * The four union recharge and pay requests take an ArrayMap of String to Object through @MapParam
 * and go through /api/erp/sendJava paths. Replies parse into nested BaseDataEntity subclasses, two
 * of which wrap a plain Boolean or Integer rather than a model.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.AccountNoModel;
import com.dorrodor.textile.shoppingmall.model.PayOrderSnModel;
import com.dorrodor.textile.shoppingmall.model.UnionRechargeRateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PayMiners extends MinerFactory {
	/**
	 * The String parameter named type is sent under the key member_property.
	 */
	@POST(uri = "/api/account_pan/open_account_pingan", dataType = AccountNoEntity.class)
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	DataMiner getAccountNo(@Param("member_property") String type,DataMiner.DataMinerObserver observer);

	class AccountNoEntity extends BaseDataEntity<AccountNoModel> {}

	/**
	 * Although issued as a POST, this path carries a get segment; the union user and payment
	 * status paths do too, while getPayOrderSn uses a post segment.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/erp/sendJava/get/blade-user/client-unionRecharge-getRechargeRate", dataType = UnionRechargeRateEntity.class)
	DataMiner getRechargeRate(@MapParam ArrayMap<String,Object> param, DataMiner.DataMinerObserver observe);

	class UnionRechargeRateEntity extends BaseDataEntity<UnionRechargeRateModel> {}

	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/erp/sendJava/get/blade-user/client-userIsUnionUser", dataType = UnionTestUserEntity.class)
	DataMiner getIsUnionTestUser(@MapParam ArrayMap<String,Object> param, DataMiner.DataMinerObserver observe);

	class UnionTestUserEntity extends BaseDataEntity<Boolean>{}

	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/erp/sendJava/post/zjf-pays/client-pay-unionPay-payOrderSn", dataType = PayOrderSnEntity.class)
	DataMiner getPayOrderSn(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

	class PayOrderSnEntity extends BaseDataEntity<PayOrderSnModel>{}


	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/erp/sendJava/get/zjf-pays/client-pay-getPaymentStatus", dataType = PaymentStatusEntity.class)
	DataMiner getPaymentStatus(@MapParam ArrayMap<String,Object> param, DataMiner.DataMinerObserver observe);

	class PaymentStatusEntity extends BaseDataEntity<Integer> {}

}
