/*
 * Declares the payment service endpoints as annotated interface methods. Each annotation pair
 * picks a backend (NodeJS domain or Java API), an HTTP verb and path, and the entity class the
 * response is parsed into. Every method takes its request fields as parameters plus a
 * DataMiner.DataMinerObserver, and returns a DataMiner. The view in this document obtains such
 * miners through ZData.create and calls start() on the result to send the request. The nested
 * classes exist only to fix the generic payload type of BaseDataEntity for each response.
 */
package com.dorrodor.textile.user.newpay.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.BankCardDetailsModel;
import com.dorrodor.textile.user.model.GetPayStatusByTradeNoModel;
import com.dorrodor.textile.user.model.QueryPingAnAccountModel;
import com.dorrodor.textile.user.model.SendSmsModel;
import com.dorrodor.textile.user.newpay.model.AccountPayListModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.model.PayOrderInfo;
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

public interface NewPayMiners extends MinerFactory {

	/**
	 * Sends order_sn as a query parameter; the response payload is a single PayOrderInfo.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/get_pay_order_list", dataType = GetPayOrderListEntity.class)
	DataMiner getPayOrderList(@Param("order_sn") String orderSn, DataMiner.DataMinerObserver observer);

	/**
	 * Both member_id and account_type go out as request parameters, with account_type as an int;
	 * the payload is parsed as BalanceInfo.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/account_pan/get_account_pingan_info", dataType = GetBalanceInfoEntity.class)
	DataMiner getBalanceInfo(@Param("member_id") String member_id, @Param("account_type")int account_type,DataMiner.DataMinerObserver observer);

	/**
	 * No request fields are sent; only the observer is passed.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@GET(uri = "/api/account_pan/get_account_pay_list", dataType = AccountPayListEntity.class)
	DataMiner getAccountPayList(DataMiner.DataMinerObserver observer);

	/**
	 * The order numbers travel as one string value rather than a list. Only the base entity comes
	 * back, so success carries no typed payload.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/close_payment_request", dataType = BaseDataEntity.class)
	DataMiner closePaymentRequest(@Param("order_sn_list") String order_sn_list, DataMiner.DataMinerObserver observer);

	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/order_payment", dataType = BaseDataEntity.class)
	DataMiner orderPay(@Param("pay_password") String pay_password,@Param("order_sn_list") String order_sn_list, DataMiner.DataMinerObserver observer);

	/**
	 * The Java parameter is named order_sn but is sent under the key pay_sn.
	 */
	@NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
	@POST(uri = "/api/account_pan/get_pay_order_by_trade_no", dataType = GetPayStatusByTradeNoEntity.class)
	DataMiner getPayStatusByTradeNo(@Param("pay_sn") String order_sn,DataMiner.DataMinerObserver observer);

	//查询是否存在平安银行账户
	@JavaApi
	@GET(uri = "/zjf-pays/openAccountV3/queryPingAnAccount", dataType = QueryPingAnAccountEntity.class)
	DataMiner queryPingAnAccount(DataMiner.DataMinerObserver observer);

	//获取银行卡列表
	@JavaApi
	@GET(uri = "/zjf-pays/openAccountV3/getBankListDetails", dataType = BankListDetailsEntity.class)
	DataMiner getBankListJava(DataMiner.DataMinerObserver observer);

	//激活平安银行账户
	@JavaApi
	@POST(uri = "/zjf-pays/openAccountV3/activateAccount", dataType = ActivateAccountEntity.class, contentType = "application/json; charset=utf-8")
	DataMiner activateAccount(@MapParam ArrayMap<String,Object> form, DataMiner.DataMinerObserver observer);

	//发送短信
	@JavaApi
	@GET(uri = "/zjf-pays/openAccountV3/activateAccountSendSms", dataType = SendSmsEntity.class)
	DataMiner activateAccountSendSms(@Param("mobile") String mobile,DataMiner.DataMinerObserver observer);



	/**
	 * Binds PayOrderInfo as the parsed payload of getPayOrderList.
	 */
	class GetPayOrderListEntity extends BaseDataEntity<PayOrderInfo> {
	}

	class GetBalanceInfoEntity extends BaseDataEntity<BalanceInfo> {
	}

	class AccountPayListEntity extends BaseDataEntity<AccountPayListModel> {
	}
	class GetPayStatusByTradeNoEntity extends BaseDataEntity<GetPayStatusByTradeNoModel> {
	}
	class QueryPingAnAccountEntity extends BaseDataEntity<QueryPingAnAccountModel> {
	}
	/**
	 * The payload here is a whole list of card models, not a single model.
	 */
	class BankListDetailsEntity extends BaseDataEntity<ArrayList<BankCardDetailsModel>> {
	}
	/**
	 * Activation yields only a plain string payload.
	 */
	class ActivateAccountEntity extends BaseDataEntity<String> {
	}
	class SendSmsEntity extends BaseDataEntity<SendSmsModel> {
	}


}
