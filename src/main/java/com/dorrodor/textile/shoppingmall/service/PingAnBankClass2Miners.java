/*
 * Declares the calls for a class II bank account flow: opening and validating the account,
 * binding, rebinding and unbinding cards with SMS codes, activation, recharge, balance checks and
 * agreement texts. Each annotated method names its verb, its path and the entity its reply is read
 * into. All calls except the two agreement ones go to the Java API; those two use the
 * NODE_JS_FOR_PHP domain. Most POSTs send JSON and take their body as a caller-built ArrayMap
 * through @MapParam, so the keys in that map are what the server receives. Several calls share one
 * entity class, so a change to a shared model affects each of them.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.pinganclass2.AgreementModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ApplySignUpgradeModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIRechargeSendCodeModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIValidModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SubmitCardModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 平安银行v3 二类户管理接口
 */
public interface PingAnBankClass2Miners extends MinerFactory {

    class ClassIIRechargeSendCodeEntity extends BaseDataEntity<ClassIIRechargeSendCodeModel> {
    }

    class QueryPingAnAccountEntity extends BaseDataEntity<QueryPingAnAccountModel> {
    }

    class ApplySignUpgradeEntity extends BaseDataEntity<ApplySignUpgradeModel> {
    }

    class GetAgreementEntity extends BaseDataEntity<AgreementModel> {
    }

    /**
     * Payload is a Boolean; unbindCard refers to this lowercase class name as it stands.
     */
    class class2UnbindCardEntity extends BaseDataEntity<Boolean> {
    }

    /**
     * Payload is a plain String, read by activateAccount.
     */
    class ActivateAccountEntity extends BaseDataEntity<String> {
    }

    class ClassIIValidEntity extends BaseDataEntity<ClassIIValidModel> {
    }

    /**
     * Shared by submitCard and bankValidate, so a change to SubmitCardModel changes both replies.
     */
    class SubmitCardEntity extends BaseDataEntity<SubmitCardModel> {
    }

    /**
     * Sends two uploaded files under the part names front and back, together with the map
     * arguments. It sets no contentType, unlike the JSON posts below, and uses the openAccount
     * path rather than openAccountV3.
     */
    @POST(dataType = SubmitCardEntity.class, uri = "/zjf-pays/openAccount/submitCard")
    @JavaApi()
    DataMiner submitCard(
            @File("front") UploadFile front_file,
            @File("back") UploadFile back_file,
            @MapParam ArrayMap<String, Object> args,
            DataMiner.DataMinerObserver observer);

    class BindCardClass2Entity extends BaseDataEntity<String> {
    }

    /**
     * Posts the map as JSON to openAccountV3/bindCard; the reply payload is a String.
     */
    @POST(contentType = "application/json; charset=utf-8", dataType = BindCardClass2Entity.class, uri = "/zjf-pays/openAccountV3/bindCard")
    @JavaApi()
    DataMiner bindCardAndAccountClass2(@MapParam ArrayMap<String, Object> args,
                                       DataMiner.DataMinerObserver observer);

    /**
     * Same JSON map body as bindCardAndAccountClass2, but it reads the reply as a bare
     * BaseDataEntity with no typed payload.
     */
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccountV3/bindNewCard")
    @JavaApi()
    DataMiner bindNewCardClass2(@MapParam ArrayMap<String, Object> args,
                                       DataMiner.DataMinerObserver observer);

    /**
     * BindCardSendSmsEntity is declared further down, which Java allows for nested classes. This
     * call uses the older openAccount path, while bindNewCardSendSms posts the same two keys to
     * openAccountV3.
     */
    @POST(dataType = BindCardSendSmsEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccount/bindCardSendSms")
    @JavaApi()
    DataMiner bindCardAndAccountSendSms(
            @Param("bankNo") String bankNo,
            @Param("mobile") String mobile,
            DataMiner.DataMinerObserver observer);

    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccountV3/bindExistsCard")
    @JavaApi()
    DataMiner bindExistsCard(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Shared by four SMS calls: bindCardAndAccountSendSms, bindNewCardSendSms, unbindCardSendSms
     * and activateAccountSendSms, so editing BindCardClass2SmsModel changes the replies of all
     * four.
     */
    class BindCardSendSmsEntity extends BaseDataEntity<BindCardClass2SmsModel> {
    }

    @POST(dataType = BindCardSendSmsEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccountV3/bindNewCardSendSms")
    @JavaApi()
    DataMiner bindNewCardSendSms(
            @Param("bankNo") String bankNo,
            @Param("mobile") String mobile,
            DataMiner.DataMinerObserver observer);

    @GET(dataType = QueryPingAnAccountEntity.class, uri = "/zjf-pays/openAccountV3/queryPingAnAccount")
    @JavaApi()
    DataMiner queryPingAnAccount(DataMiner.DataMinerObserver observer);

    /**
     * A POST with no parameters at all, reading the same SubmitCardEntity as submitCard.
     */
    @POST(dataType = SubmitCardEntity.class, uri = "/zjf-pays/openAccount/bankValidate")
    @JavaApi()
    DataMiner bankValidate(DataMiner.DataMinerObserver observer);

    /**
     * Sends the map as JSON; the reply carries a Boolean through class2UnbindCardEntity.
     */
    @POST(dataType = class2UnbindCardEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccountV3/unbindCard")
    @JavaApi()
    DataMiner unbindCard(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * The keys are mobile and unBindCardNo, with the capital B kept as written.
     */
    @POST(dataType = BindCardSendSmsEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccountV3/unbindCardSendSms")
    @JavaApi()
    DataMiner unbindCardSendSms(
            @Param("mobile") String mobile,
            @Param("unBindCardNo") String unBindCardNo,
            DataMiner.DataMinerObserver observer);

    class SupportBankListEntity extends BaseDataEntity<ArrayList<SupportBankModel>> {
    }

    @GET(dataType = SupportBankListEntity.class, uri = "/zjf-pays/openAccount/banks")
    @JavaApi()
    DataMiner getSupportBankList(DataMiner.DataMinerObserver observer);

    class PreCheckEntity extends BaseDataEntity<String> {
    }

    /**
     * The reply payload is a String, through PreCheckEntity.
     */
    @POST(dataType = PreCheckEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-pays/openAccount/preCheck")
    @JavaApi()
    DataMiner preCheck(@Param("bankNo") String bankNo, DataMiner.DataMinerObserver observer);

    /**
     * Sits under /blade-user/bankCard rather than /zjf-pays; it posts a JSON map and reads no
     * typed model.
     */
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/blade-user/bankCard/balanceClassIIValidAccountCash")
    @JavaApi()
    DataMiner balanceClassIIValidAccountCash(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * A GET whose cashAmount is a String rather than a number, so callers pass the amount already
     * formatted; the reply is read as ClassIIValidModel.
     */
    @GET(dataType = ClassIIValidEntity.class, uri = "/blade-user/bankCard/balanceClassIIAccountCash")
    @JavaApi()
    DataMiner balanceClassIIAccountCash(@Param("cashAmount") String cashAmount,
                                        DataMiner.DataMinerObserver observer);

    //激活账号
    @POST(contentType = "application/json; charset=utf-8", dataType = ActivateAccountEntity.class, uri = "/zjf-pays/openAccountV3/activateAccount")
    @JavaApi()
    DataMiner activateAccount(@MapParam ArrayMap<String, Object> args, DataMiner.DataMinerObserver observer);
    //激活账号---发送验证码
    @GET(dataType = BindCardSendSmsEntity.class, uri = "/zjf-pays/openAccountV3/activateAccountSendSms")
    @JavaApi()
    DataMiner activateAccountSendSms(@Param("mobile") String mobile, DataMiner.DataMinerObserver observer);

    //二类户充值发送验证码
    @POST(contentType = "application/json; charset=utf-8", dataType = ClassIIRechargeSendCodeEntity.class, uri = "/blade-user/classIIRecharge/rechargeOpt")
    @JavaApi()
    DataMiner classIIRechargeSendCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    //二类户充值验证验证码
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/blade-user/classIIRecharge/rechargeValid")
    @JavaApi()
    DataMiner classIIRechargeValidCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Same path prefix and JSON map body as classIIRechargeValidCode, with an untyped reply.
     */
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/blade-user/classIIRecharge/signValid")
    @JavaApi()
    DataMiner signValid(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    // 二类户申请升级
    @GET(dataType = ApplySignUpgradeEntity.class, uri = "/blade-user/classIIRecharge/applySignUpgrade")
    @JavaApi()
    DataMiner applySignUpgrade(@Param("bankNo") String bankNo, DataMiner.DataMinerObserver observer);

    @GET(dataType = GetAgreementEntity.class, uri = "/api/account_pan/bank/get_protocol")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getClassIIBindAgreement(DataMiner.DataMinerObserver observer);

    @GET(dataType = GetAgreementEntity.class, uri = "/api/account_pan/recharge/get_protocol")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getClassIIRechargeAgreement(DataMiner.DataMinerObserver observer);
}
