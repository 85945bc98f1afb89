/*
 * Holds the list of payment methods together with the account's balance details. Each ListBean
 * carries one method's title, icon, description, code and two rates, and can format the rates as
 * percent strings for display.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AccountPayListModel implements BaseModel {
    private List<ListBean> list;
    private BalanceInfo accountInfo;

    public BalanceInfo getAccountInfo() {
        return accountInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setAccountInfo(BalanceInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements BaseModel {

        private String title;
        private String icon;
        private String description;
        private String payment_code;
        private double pay_rate;
        private double market_rate;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public double getMarket_rate() {
            return market_rate;
        }

        /**
         * The rate is turned into a percentage with two decimals, rounded away from zero. For
         * example, 0.00345 becomes 0.345 after moving the point, which rounds up to "0.35%", and
         * 0.006 becomes "0.60%".
         */
        public String getMarket_rateStr() {
            // BigDecimal.valueOf goes through Double.toString, so a rate such as 0.1 is handled as
            // exactly 0.1 and not as its full binary expansion.
            BigDecimal bigDecimal = BigDecimal.valueOf(market_rate).movePointRight(2);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.UP);
            return bigDecimal.toString() + "%";
        }

        public double getPay_rate() {
            return pay_rate;
        }

        /**
         * Formats pay_rate the same way as the market rate, for example 0.0125 becomes "1.25%".
         */
        public String getPay_rateStr() {
            BigDecimal bigDecimal = BigDecimal.valueOf(pay_rate).movePointRight(2);
            bigDecimal = bigDecimal.setScale(2, RoundingMode.UP);
            return bigDecimal.toString() + "%";
        }

        public String getPayment_code() {
            return payment_code;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMarket_rate(double market_rate) {
            this.market_rate = market_rate;
        }

        public void setPay_rate(double pay_rate) {
            this.pay_rate = pay_rate;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
