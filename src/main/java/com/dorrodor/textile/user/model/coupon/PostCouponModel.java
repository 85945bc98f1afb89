/*
 * Nests coupon records two levels deep: the model holds one CouponBean, which holds a list of
 * DataBean entries, each with a name, a price, date strings, a limit flag and a limit value. The
 * two BigDecimal getters turn a null field into zero, while the other getters return their fields
 * as stored, so reaching an entry means checking both the coupon and its list for null first.
 */
package com.dorrodor.textile.user.model.coupon;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PostCouponModel implements BaseModel {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class CouponBean implements BaseModel {
        private ArrayList<DataBean> data;

        public ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements BaseModel {

            private long member_coupon_id;
            private String coupon_name;
            /**
             * Money values use BigDecimal, which keeps decimal amounts exact when built from
             * strings, so 0.1 plus 0.2 gives 0.3, unlike a float sum.
             */
            private BigDecimal coupon_price;
            private String grant_date;
            private String use_date;
            private String effective_date_end;
            private String limit_str;
            /**
             * Nothing here ties is_limit to limit_val, so either can be set without the other.
             */
            private int is_limit;
            private BigDecimal limit_val;

            public String getCoupon_name() {
                return coupon_name;
            }

            public BigDecimal getCoupon_price() {
                // A missing price reads as a new zero with scale 0, so callers can add or compare
                // without a null check; that zero is not stored, so the field itself stays null.
                if (coupon_price == null) {
                    return new BigDecimal(0);
                }
                return coupon_price;
            }

            public String getEffective_date_end() {
                return effective_date_end;
            }

            public String getGrant_date() {
                return grant_date;
            }

            public int getIs_limit() {
                return is_limit;
            }

            public String getLimit_str() {
                return limit_str;
            }

            public BigDecimal getLimit_val() {
                // Uses the same default as the price: a null limit reads as zero, so a comparison
                // against it treats a missing limit as 0.
                if (limit_val == null) {
                    return new BigDecimal(0);
                }
                return limit_val;
            }

            public long getMember_coupon_id() {
                return member_coupon_id;
            }

            public String getUse_date() {
                return use_date;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setCoupon_price(BigDecimal coupon_price) {
                this.coupon_price = coupon_price;
            }

            public void setEffective_date_end(String effective_date_end) {
                this.effective_date_end = effective_date_end;
            }

            public void setGrant_date(String grant_date) {
                this.grant_date = grant_date;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public void setLimit_str(String limit_str) {
                this.limit_str = limit_str;
            }

            public void setLimit_val(BigDecimal limit_val) {
                this.limit_val = limit_val;
            }

            public void setMember_coupon_id(long member_coupon_id) {
                this.member_coupon_id = member_coupon_id;
            }

            public void setUse_date(String use_date) {
                this.use_date = use_date;
            }
        }
    }
}
