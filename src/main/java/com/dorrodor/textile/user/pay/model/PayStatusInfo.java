/*
 * Payment status response handed to ZPayAction.openThirdPay. Its paymentcode string is parsed as
 * JSON on first request into PaymentCodeInfo. That object's appinfo string is in turn
 * RSA-decrypted and parsed into AppInfo. Both decoded objects are cached on the instance that
 * produced them.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.RSAUtil;
import com.jalrator.textile.common.model.BaseModel;

public class PayStatusInfo implements BaseModel {

    /**
     * paymentcode, paytype and status are raw strings, and only paymentcode is decoded further.
     */
    private String paymentcode;
    private String paytype;
    private String status;
    /**
     * Cache derived from paymentcode; setPaymentcode does not reset it, so a new code set after
     * the first getPaymentCodeInfo call is not reflected.
     */
    private PaymentCodeInfo paymentCodeInfo;

    public PaymentCodeInfo getPaymentCodeInfo() {
        // A null parse result leaves the cache empty, so the next call parses again.
        if (this.paymentCodeInfo == null) {
            paymentCodeInfo = ZJson.parseObject(paymentcode, PaymentCodeInfo.class);
        }
        return paymentCodeInfo;
    }

    public String getPaymentcode() {
        return paymentcode;
    }

    public void setPaymentcode(String paymentcode) {
        this.paymentcode = paymentcode;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class PaymentCodeInfo implements BaseModel {

        private String AppSignature;
        private String NonceStr;
        /**
         * Named packageX because package is a Java keyword; getPackage and setPackage expose it
         * under the plain name.
         */
        private String packageX;
        private String PrepayId;
        private String sign;
        /**
         * A primitive long, so an unset timestamp reads as 0, not null.
         */
        private long TimeStamp;
        /**
         * appinfo holds the encrypted text and appInfo its decoded cache; the two names differ
         * only in letter case.
         */
        private String appinfo;
        private AppInfo appInfo;

        /**
         * Returns null while appinfo is unset. Otherwise appinfo goes through RSAUtil.decrypt, the bytes
         * become a String in the platform default charset, and that String is parsed as AppInfo
         * and cached. On any exception the trace is printed and null is returned, and the next
         * call tries again. setAppinfo does not clear a cached appInfo.
         */
        public AppInfo getAppInfo() {
            if(appinfo==null){
                return null;
            }
            if(appInfo==null){
                try {
                    appInfo = ZJson.parseObject(new String(RSAUtil.decrypt(appinfo)), AppInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return appInfo;
        }

        public String getAppSignature() {
            return AppSignature;
        }

        public void setAppSignature(String AppSignature) {
            this.AppSignature = AppSignature;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String NonceStr) {
            this.NonceStr = NonceStr;
        }

        public String getPackage() {
            return packageX;
        }

        public void setPackage(String packageX) {
            this.packageX = packageX;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String PrepayId) {
            this.PrepayId = PrepayId;
        }

        public String getSign() {
            return sign;
        }

        /**
         * The parameter is Sign but the field is lowercase sign, unlike its capitalised siblings.
         */
        public void setSign(String Sign) {
            this.sign = Sign;
        }

        public long getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(long TimeStamp) {
            this.TimeStamp = TimeStamp;
        }


        /**
         * No getter returns the raw appinfo text; it is only readable in decoded form through
         * getAppInfo.
         */
        public void setAppinfo(String appinfo) {
            this.appinfo = appinfo;
        }


    }

    /**
     * Decrypted contents of PaymentCodeInfo.appinfo, holding two string ids, appid and partnerid.
     */
    public static class AppInfo implements BaseModel {

        private String appid;
        private String partnerid;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }
    }
}
