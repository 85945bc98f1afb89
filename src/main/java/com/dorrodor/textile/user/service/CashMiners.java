/*
 * Declares withdrawal requests: shared withdrawal information, the withdrawal itself, a bank card
 * number check and a saved bank card lookup. withdrawCash parses its reply into the same
 * CashCommonInfoEntity as getCommonInfo. getPayDetail uses the NEW_Default domain, while the other
 * three carry @NodeJS with no domain argument.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.user.model.cash.CashBank;
import com.dorrodor.textile.user.model.cash.CashCommonInfo;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * withdrawCash sends amount as a double, so an amount with cents goes as typed, a large one too.
 */
public interface CashMiners extends MinerFactory{

    /**
     * 提现公共信息
     *
     * @param dataMinerObserver 回调
     */
    @GET(dataType = CashCommonInfoEntity.class,uri = "/v1/cash/common/information")
    @NodeJS
    DataMiner getCommonInfo(DataMiner.DataMinerObserver dataMinerObserver);

    /**
     *
     * @param backName             开户行
     * @param bankNo               银行卡号
     * @param bankUser             银行卡主人
     * @param amount               提现金额
     * @param code                 手机验证码
     * @param payPassword          支付密码
     * @param dataMinerObserver    回调
     */
    @POST(dataType = CashCommonInfoEntity.class,uri = "/v1/cash/withdrawcash")
    @NodeJS
    DataMiner withdrawCash(@Param("backName") String backName, @Param("bankNo") String bankNo, @Param("bankUser") String bankUser, @Param("amount") double amount,
                           @Param("code") String code, @Param("payPassword") String payPassword, DataMiner.DataMinerObserver dataMinerObserver);

    @Cache
    @GET(dataType = CashBankEntity.class,uri = "/v1/cash/checkcard")
    @NodeJS
    DataMiner checkBankNo(@Param("bankNo") String bankNo, DataMiner.DataMinerObserver dataMinerObserver);

    /**
     * Takes no arguments besides the observer and parses into QueryBankCardModel, which comes from
     * the shoppingmall package.
     */
    @GET(dataType = QueryBankCardEntity.class, uri = "/v1/payment/bankcard")
    @NodeJS(NodeJsDomain.NEW_Default)
    DataMiner getPayDetail(DataMiner.DataMinerObserver dataMinerObserver);



    class CashCommonInfoEntity extends BaseDataEntity<CashCommonInfo> {

    }

    class CashBankEntity extends BaseDataEntity<CashBank> {
    }

    class QueryBankCardEntity extends BaseDataEntity<QueryBankCardModel> {
    }

}
