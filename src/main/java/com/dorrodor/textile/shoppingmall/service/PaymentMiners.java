/*
 * Declares the credit-pay calls as annotated interface methods with no bodies, for the
 * MinerFactory framework to issue. Each method's annotation gives the HTTP verb, the path, the
 * backend chosen through @NodeJS, and the entity class the reply is read into. Each nested entity
 * class only binds BaseDataEntity to one model type. Every call takes a
 * DataMiner.DataMinerObserver as its last argument and returns a DataMiner instead of the reply
 * data itself.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.payment.CertInfoModel;
import com.dorrodor.textile.shoppingmall.model.payment.ContractInfoListModel;
import com.dorrodor.textile.shoppingmall.model.payment.GetStoresModel;
import com.dorrodor.textile.shoppingmall.model.payment.HasInuseBillModel;
import com.dorrodor.textile.shoppingmall.model.payment.IsContractExistModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListHasOutModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentBillListNoOutModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentDetailsModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentLogModel2;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentPreViewModel;
import com.dorrodor.textile.shoppingmall.model.payment.PaymentStatsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 定义数据接口
 *
 */
public interface PaymentMiners extends MinerFactory {
    /**
     * Typed wrapper for the repayment preview reply; it is declared first but used only by
     * repaymentPreView at the end of the interface.
     */
    class PaymentPreViewEntity extends BaseDataEntity<PaymentPreViewModel> {
    }

    @GET(dataType = PaymentDetailsEntity.class, uri = "/v1/creditPay/bill/details")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPaymentDetails(
            @Param("page") int page,
            @Param("per_page") int per_page,
            @Param("creditOrderState") String type,
            @Param("startTime") String startTime,
            @Param("endTime") String endTime,
            @Param("contractNo") String contractNo,
            @Param("period") Long period,
            @Param("transType") String transType,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class PaymentDetailsEntity extends BaseDataEntity<PaymentDetailsModel> {
    }

    /**
     * Takes no query parameters, only the observer.
     */
    @GET(dataType = PaymentStatsEntity.class, uri = "/v1/creditPay/getStatsData")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getStatsData(
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class PaymentStatsEntity extends BaseDataEntity<PaymentStatsModel> {
    }

    /**
     * Reads a list, since PaymentLogEntity wraps ArrayList<PaymentLogModel>. getPaymentLogs2
     * instead calls the NODE_JS_FOR_PHP backend on another path and reads one PaymentLogModel2.
     */
    @GET(dataType = PaymentLogEntity.class, uri = "/v1/creditPay/contract/logs")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPaymentLogs(
            @Param("contractNo") String contractNo,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    /**
     * getPaymentLogs2 is its only user; the payload is a single model, not a list.
     */
    class PaymentLogEntity2 extends BaseDataEntity<PaymentLogModel2> {
    }

    /**
     * Unlike getPaymentLogs, this sends period as a primitive long, so it can never be null, and
     * it uses the NODE_JS_FOR_PHP domain instead of NEW_Default.
     */
    @GET(dataType = PaymentLogEntity2.class, uri = "/api/ap_java/get_create_log")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getPaymentLogs2(
            @Param("contractNo") String contractNo,
            @Param("period") long period,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class PaymentLogEntity extends BaseDataEntity<ArrayList<PaymentLogModel>> {
    }

    @GET(dataType = IsContractExistEntity.class, uri = "/v1/creditPay/contract/isExist")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner isContractExist(
            @Param("store_id") long store_id,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class IsContractExistEntity extends BaseDataEntity<IsContractExistModel> {
    }

    /**
     * dataType is the bare BaseDataEntity, so no typed model is bound to the reply; quota is a
     * float and timePeriod an int.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/creditPay/contract/apply")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner contractApply(
            @Param("storeId") long storeId,
            @Param("storeName") String storeName,
            @Param("quota") float quota,
            @Param("timePeriod") int timePeriod,
            @Param("realName") String realName,
            @Param("userPhone") String userPhone,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    /**
     * Identifies the contract by the numeric contractId, whereas getPaymentLogs and
     * takeEarlyOutPayment use the String contractNo.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/creditPay/contract/close")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner contractClose(
            @Param("contractId") long contractId,
            @Param("closeMessage") String closeMessage,  // 终止合同原因
            DataMiner.DataMinerObserver dataMinerObserver
    );

    /**
     * Payload is a list of GetStoresModel rather than a single model.
     */
    class GetStoresEntity extends BaseDataEntity<ArrayList<GetStoresModel>> {
    }

    @GET(dataType = GetStoresEntity.class, uri = "/v1/creditPay/contract/getStoresByName")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getStoresByName(
            @Param("storeName") String storeName,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class HasInuseBillEntity extends BaseDataEntity<HasInuseBillModel> {
    }

    @GET(dataType = HasInuseBillEntity.class, uri = "/v1/creditPay/contract/hasInuseBill")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner hasInuseBill(
            @Param("contractId") long contractId,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class PaymentBillListHasOutEntity extends BaseDataEntity<PaymentBillListHasOutModel> {
    }

    /**
     * Shares the path /v1/creditPay/bill/pageList with getPaymentBillListNoOut. This variant also
     * sends overdueState and billingStatus and reads the reply as PaymentBillListHasOutModel.
     * billState and timeType are boxed Integer values, so either can be null.
     */
    @GET(dataType = PaymentBillListHasOutEntity.class, uri = "/v1/creditPay/bill/pageList")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPaymentBillListHasOut(
            @Param("page") int page,
            @Param("per_page") int per_page,
            @Param("billState") Integer billState,
            @Param("overdueState") String overdueState,
            @Param("billingStatus") String billingStatus,
            @Param("startTime") String startTime,
            @Param("endTime") String endTime,
            @Param("timeType") Integer timeType,
            @Param("storeName") String storeName,

            DataMiner.DataMinerObserver dataMinerObserver
    );

    class PaymentBillListNoOutEntity extends BaseDataEntity<PaymentBillListNoOutModel> {
    }

    /**
     * Same path as getPaymentBillListHasOut, minus overdueState and billingStatus, with the reply
     * read into PaymentBillListNoOutModel; each method holds its own copy of the path, so editing
     * one leaves the other unchanged.
     */
    @GET(dataType = PaymentBillListNoOutEntity.class, uri = "/v1/creditPay/bill/pageList")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPaymentBillListNoOut(
            @Param("page") int page,
            @Param("per_page") int per_page,
            @Param("billState") Integer billState,
            @Param("startTime") String startTime,
            @Param("endTime") String endTime,
            @Param("timeType") Integer timeType,
            @Param("storeName") String storeName,

            DataMiner.DataMinerObserver dataMinerObserver
    );

    class CertInfoEntity extends BaseDataEntity<CertInfoModel> {
    }

    /**
     * Takes no parameters besides the observer.
     */
    @GET(dataType = CertInfoEntity.class, uri = "/v1/creditPay/contract/getCertInfo")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getCertInfo(
            DataMiner.DataMinerObserver dataMinerObserver
    );

    class ContractInfoEntity extends BaseDataEntity<ContractInfoListModel> {
    }

    /**
     * status, page and per_page are primitives, so none of them can be null.
     */
    @GET(dataType = ContractInfoEntity.class, uri = "/v1/creditPay/contract/pageList")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getContractInfoList(
            @Param("status") int status,
            @Param("page") int page,
            @Param("per_page") int per_page,

            DataMiner.DataMinerObserver dataMinerObserver
    );

    /**
     * Posts contractNo and merchantNo; the reply has no typed model.
     */
    @POST(dataType = BaseDataEntity.class, uri = "/v1/creditPay/bill/takeEarly")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner takeEarlyOutPayment(
            @Param("contractNo") String contractNo,
            @Param("merchantNo") String merchantNo,
            DataMiner.DataMinerObserver dataMinerObserver
    );

    /**
     * Reads its reply into PaymentPreViewEntity, declared at the top; period is a boxed Long here,
     * as in getPaymentDetails.
     */
    @GET(dataType = PaymentPreViewEntity.class, uri = "/v1/creditPay/repaymentView")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner repaymentPreView(
            @Param("incomeAccountNo") String incomeAccountNo,
            @Param("period") Long period,
            DataMiner.DataMinerObserver dataMinerObserver
    );
}
