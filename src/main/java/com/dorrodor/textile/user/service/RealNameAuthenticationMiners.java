/*
 * Declares the real-name authentication requests under /zjf-pays, all marked @JavaApi rather than
 * @NodeJS. They cover the occupation list, two reads of the attestation record, two attestation
 * submissions, bank account detail and an image lookup. Both submissions send an Object-valued map
 * with a JSON content type, while the reads take at most plain @Param values. Each call returns a
 * DataMiner and reports to the observer passed last.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.realnameauth.BankAccountDetailModel;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.dorrodor.textile.user.model.realnameauth.RealNameAuthenticationModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface RealNameAuthenticationMiners extends MinerFactory {
        @GET(uri = "/zjf-pays/panoccupation/list", dataType = GetOccupationListEntity.class)
        @JavaApi
        DataMiner getOccupationList(DataMiner.DataMinerObserver observer);

        @GET(uri = "/zjf-pays/openAccount/getAttestation", dataType = RealNameAuthenticationEntity.class)
        @JavaApi
        DataMiner getRealNameAuthenticationInfo(DataMiner.DataMinerObserver observer);

        /**
         * Same reply type as getRealNameAuthenticationInfo; only the path differs, ending in
         * getAttestationJM.
         */
        @GET(uri = "/zjf-pays/openAccount/getAttestationJM", dataType = RealNameAuthenticationEntity.class)
        @JavaApi
        DataMiner getRealNameAuthenticationInfo2(DataMiner.DataMinerObserver observer);

        /**
         * The map values are typed Object rather than String, so non-string values can be placed
         * in it, and the declared contentType is JSON.
         */
        @POST(uri = "/zjf-pays/openAccount/submitAttestation", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
        @JavaApi
        DataMiner submitAuthentication(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver obersver);

        /**
         * Sends the same map shape to the openAccountV3 path instead of openAccount.
         */
        @POST(uri = "/zjf-pays/openAccountV3/submitAttestation", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
        @JavaApi
        DataMiner submitAuthentication2(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver obersver);

        @GET(uri = "/zjf-pays/openAccount/accountDetail", dataType = GetBankAccountDetailEntity.class)
        @JavaApi
        DataMiner getBankAccountDetail(DataMiner.DataMinerObserver obersver);

        /**
         * mobile, smsCode and url go as plain named parameters, and the reply is a list of
         * strings.
         */
        @GET(uri = "/zjf-pays/imgOcr/getImg", dataType = GetRealImgUrlEntity.class)
        @JavaApi
        DataMiner getRealImgUrl(@Param("mobile") String mobile, @Param("smsCode")String smsCode,@Param("url") String url,DataMiner.DataMinerObserver obersver);


        class GetRealImgUrlEntity extends BaseDataEntity<ArrayList<String>>{

        }

        class GetBankAccountDetailEntity extends BaseDataEntity<BankAccountDetailModel> {

        }

        class GetOccupationListEntity extends BaseDataEntity<ArrayList<OccupationModel>> {
        }

        class RealNameAuthenticationEntity extends BaseDataEntity<RealNameAuthenticationModel> {
        }

}
