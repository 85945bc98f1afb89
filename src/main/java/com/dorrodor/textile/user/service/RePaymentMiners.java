/*
 * Declares one repayment POST to /v1/creditPay/repay under NodeJsDomain.NEW_Default. It carries
 * the contract number, income account, period, pay password and amount, and its reply is read as a
 * bare BaseDataEntity.
 */
package com.dorrodor.textile.user.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface RePaymentMiners extends MinerFactory {
        /**
         * repaymentAmount is a double, while every other named value is a String.
         */
        @POST(uri = "/v1/creditPay/repay",dataType = BaseDataEntity.class)
        @NodeJS(NodeJsDomain.NEW_Default)
        DataMiner repayment(@Param("contractNo")String contractNo, @Param("incomeAccountNo")String incomeAccountNo,@Param("period")String period,@Param("paypwd")String paypwd ,@Param("repaymentAmount")double repaymentAmount,DataMiner.DataMinerObserver observer);
}
