/*
 * Declares the bank-card and wallet endpoints: reading bound-card details, bank lists, recharge
 * and withdrawal with their expected amounts, and card binding. Each method picks its back end by
 * annotation: @NodeJS with NEW_Default for /v1/payment paths, @NodeJS with NODE_JS_FOR_PHP for
 * /api/account_pan paths, and @JavaApi for /zjf-pays and /blade-user paths. Every method returns a
 * DataMiner and reports to the given observer; the entity subclasses only fix the response type.
 * Binding comes in paired send and valid calls that take the same card fields, with the valid call
 * adding the value to check (authAmt and orderNo, or code).
 */
package com.dorrodor.textile.shoppingmall.service;

import android.util.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.card.BankCardDetailsModel;
import com.dorrodor.textile.shoppingmall.model.card.BankListModel;
import com.dorrodor.textile.shoppingmall.model.card.BankListPHPModel;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.model.card.QueryClassIIBindCardModel;
import com.dorrodor.textile.shoppingmall.model.card.RechargeModel;
import com.dorrodor.textile.shoppingmall.model.card.RechargeRateModel;
import com.dorrodor.textile.shoppingmall.model.card.TransRechargeModel;
import com.dorrodor.textile.shoppingmall.model.card.WithdrawExpectionModel;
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

public interface CardMiners extends MinerFactory {

    /**
     * Shared by getPayDetail, getPayDetailV2 and withdrawDetailV2, so all three responses are read
     * into QueryBankCardModel.
     */
    class QueryBankCardEntity extends BaseDataEntity<QueryBankCardModel> {

    }

    /**
     * Takes no parameters. getPayDetailV2 below reads the same model but passes account_type and
     * uses the NODE_JS_FOR_PHP domain.
     */
    @GET(uri = "/v1/payment/bankcard", dataType = QueryBankCardEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPayDetail(DataMiner.DataMinerObserver observer);

    /**
     * @param accountType 账户类型
     */
    @GET(uri = "/api/account_pan/get_bank_cash_detail_v2", dataType = QueryBankCardEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPayDetailV2(@Param("account_type") String accountType,DataMiner.DataMinerObserver observer);

    class TransRechargeEntity extends BaseDataEntity<TransRechargeModel> {

    }

    @GET(uri = "/v1/payment/helper/transRecharge", dataType = TransRechargeEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getTransRecharge(DataMiner.DataMinerObserver observer);

    class BankListPHPEntity extends BaseDataEntity<BankListPHPModel> {

    }

    /**
     * The bank list comes in two forms. This one reads a single BankListPHPModel filtered by
     * bank_name. getBankList below reads an ArrayList of BankListModel filtered by bankName on the
     * NEW_Default domain.
     */
    @GET(uri = "/api/account_pan/bank_list", dataType = BankListPHPEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getBankListPHP(@Param("bank_name") String bankName,DataMiner.DataMinerObserver observer);
    class BankListEntity extends BaseDataEntity<ArrayList<BankListModel>> {

    }

    @GET(uri = "/v1/payment/banklist", dataType = BankListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getBankList(@Param("bankName") String bankName, DataMiner.DataMinerObserver observer);


    class BankListDetailsEntity extends BaseDataEntity<ArrayList<BankCardDetailsModel>> {

    }
    /**
     * 银行卡列表
     */
    @GET(uri = "/zjf-pays/openAccountV3/getBankListDetails", dataType = BankListDetailsEntity.class)
    @JavaApi()
    DataMiner getBankListJava(DataMiner.DataMinerObserver observer);

    /**
     * Typed entity for getWithdrawExpection. That call and withdraw both take amount as a String,
     * so the caller formats the number before passing it.
     */
    class WithdrawExpectionEntity extends BaseDataEntity<WithdrawExpectionModel> {

    }

    /**
     * 提现预期
     */
    @GET(uri = "/v1/payment/getWithdrawExpection", dataType = WithdrawExpectionEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getWithdrawExpection(@Param("amount") String amount, DataMiner.DataMinerObserver observer);

    /**
     * 提现
     */
    @POST(uri = "/v1/payment/withdraw", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner withdraw(@Param("amount") String amount,
                       @Param("freeAmount") String freeAmount,
                       @Param("paypwd") String paypwd, DataMiner.DataMinerObserver observer);


    /**
     * This is the only request here with an explicit JSON content type, and all its fields come
     * from the caller's map. Its ArrayMap is android.util.ArrayMap, per this file's import, not
     * the androidx.collection type that AWeekMiners and ComplaintMiners use, so callers must build
     * this one.
     */
    @POST(uri = "/blade-user/bankCard/withdrawAlipay", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi()
    DataMiner withdrawAlipay(@MapParam ArrayMap<String,Object> map, DataMiner.DataMinerObserver observer);


    /**
     * Typed entity for recharge, whose parameters mix types. payAmount and payMeth are strings,
     * freeAmount and disAmount are floats, and orderSrc is an int, so each value must be converted
     * to its slot's type.
     */
    class RechargeModelEntity extends BaseDataEntity<RechargeModel> {

    }

    /**
     * 充值
     */
    @POST(uri = "/v1/payment/recharge", dataType = RechargeModelEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner recharge(@Param("payAmount") String payAmount,
                       @Param("freeAmount") float freeAmount,
                       @Param("disAmount") float disAmount,
                       @Param("payMeth") String payMeth,
                       @Param("orderSrc") int orderSrc, DataMiner.DataMinerObserver observer);


    /**
     * Typed entity for rechargeRate. That call takes payMeth as an int, while recharge above takes
     * it as a String, so the same method value must be passed as a number here and as text there.
     */
    class RechargeRateEntity extends BaseDataEntity<RechargeRateModel> {

    }
    /**
     * 充值预期
     */
    @GET(uri = "/v1/payment/getRechargeExpection", dataType = RechargeRateEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner rechargeRate(@Param("payMeth") int payMeth,
                           @Param("payAmount") String payAmount,

                           DataMiner.DataMinerObserver observer);

    class QueryClassIIBindCardEntity extends BaseDataEntity<QueryClassIIBindCardModel> {

    }
    @GET(uri = "/blade-user/classIIRecharge/queryClassIIBindCard", dataType = QueryClassIIBindCardEntity.class)
    @JavaApi
    DataMiner queryClassIIBindCard(DataMiner.DataMinerObserver observer);


    @GET(uri = "/blade-user/bankCard/withdrawDetailV2", dataType = QueryBankCardEntity.class)
    @JavaApi
    DataMiner withdrawDetailV2(@Param("accountNo") String accountNo,
                               @Param("account_type") String accountType,DataMiner.DataMinerObserver observer);

    /**
     * Unbind passes no card fields, only the observer, and reads its response as the base entity.
     */
    @POST(uri = "/v1/payment/bindCard/unbind", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner postUnbind(DataMiner.DataMinerObserver observer);




    /**
     * Sends the card owner's six details plus reprGlobalId and reprName. validAuthAmt below takes
     * these same eight fields and adds authAmt and orderNo.
     */
    @POST(uri = "/v1/payment/bindCard/sendAuthAmt", dataType = BankListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner sendAuthAmt(@Param("bankName") String bankName,
                          @Param("bankNo") String bankNo,
                          @Param("idNumber") String idNumber,
                          @Param("name") String name,
                          @Param("phone") String phone,
                          @Param("superOnlineBanking") String superOnlineBanking,
                          @Param("reprGlobalId") String reprGlobalId,
                          @Param("reprName") String reprName,
                          DataMiner.DataMinerObserver observer);



    @POST(uri = "/v1/payment/bindCard/validAuthAmt", dataType = BankListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner validAuthAmt(@Param("bankName") String bankName,
                           @Param("bankNo") String bankNo,
                           @Param("idNumber") String idNumber,
                           @Param("name") String name,
                           @Param("phone") String phone,
                           @Param("superOnlineBanking") String superOnlineBanking,
                           @Param("authAmt") String authAmt,
                           @Param("orderNo") String orderNo,
                           @Param("reprGlobalId") String reprGlobalId,
                           @Param("reprName") String reprName,
                           DataMiner.DataMinerObserver observer);

    /**
     * Pairs with the seven-argument validBankBCode below, which takes these six card fields plus
     * code.
     */
    @POST(uri = "/v1/payment/bindCard/sendBankCode", dataType = BankListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner sendBankCode(@Param("bankName") String bankName,
                           @Param("bankNo") String bankNo,
                           @Param("idNumber") String idNumber,
                           @Param("name") String name,
                           @Param("phone") String phone,
                           @Param("superOnlineBanking") String superOnlineBanking,
                           DataMiner.DataMinerObserver observer);

    /**
     * This version of the code request adds account_type, an int bank_type, and the
     * indiv_business_flag, company_global_id and company_name fields. The nine-argument
     * validBankBCode on the same domain takes the card fields and code, but none of the company
     * fields.
     */
    @POST(uri = "/api/account_pan/send_code", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner sendBankCodePHP(@Param("account_type") String accountType,
                              @Param("bank_name") String bankName,
                              @Param("bank_no") String bankNo,
                              @Param("bank_type") int bankType,
                              @Param("id_number") String idNumber,
                              @Param("name") String name,
                              @Param("phone") String phone,
                              @Param("super_online_banking") String superOnlineBanking,
                              @Param("indiv_business_flag") String individual_flag,
                              @Param("company_global_id") String companyGlobalId,
                              @Param("company_name") String companyName,
                              DataMiner.DataMinerObserver observer);



    @POST(uri = "/v1/payment/bindCard/validBankCode", dataType = BankListEntity.class)
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner validBankBCode(@Param("bankName") String bankName,
                             @Param("bankNo") String bankNo,
                             @Param("idNumber") String idNumber,
                             @Param("name") String name,
                             @Param("phone") String phone,
                             @Param("superOnlineBanking") String superOnlineBanking,
                             @Param("code") String code,
                             DataMiner.DataMinerObserver observer);

    /**
     * Overloads validBankBCode by parameter list. This nine-argument form goes to
     * /api/account_pan/bind_bank_card on NODE_JS_FOR_PHP; the seven-argument form goes to
     * /v1/payment/bindCard/validBankCode on NEW_Default. The argument list chosen therefore
     * decides which back end is called.
     */
    @POST(uri = "/api/account_pan/bind_bank_card", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner validBankBCode(@Param("account_type") String accountType,
                             @Param("bank_name") String bankName,
                             @Param("bank_no") String bankNo,
                             @Param("bank_type") int bankType,
                             @Param("id_number") String idNumber,
                             @Param("name") String name,
                             @Param("phone") String phone,
                             @Param("super_online_banking") String superOnlineBanking,
                             @Param("code") String code,
                             DataMiner.DataMinerObserver observer);
}
