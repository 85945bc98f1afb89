/*
 * Holds delivery-fee options in post_list, keyed by string, where each BuyOtherFeeModel value
 * carries a service fee and a list of PostBean delivery options. getSelectPostBean picks the
 * option in use from the isCheck flags set through PostBean.setCheck, so those flags are the
 * selection state the two share. getShowPrice and getShowServiceFee convert the stored double
 * amounts into two-decimal BigDecimals.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

public class BatchBuyOtherFeeModel implements BaseModel
{

    public HashMap<String, BuyOtherFeeModel> getPost_list()
    {
        return post_list;
    }

    public void setPost_list(HashMap<String, BuyOtherFeeModel> post_list)
    {
        this.post_list = post_list;
    }

    /**
     * The getter returns this same map, which is null unless setPost_list has been called.
     */
    private HashMap<String, BuyOtherFeeModel> post_list;

    /**
     * One group of delivery options with its service fee; post keeps list order, which decides the
     * default pick.
     */
    public static class BuyOtherFeeModel implements BaseModel
    {
        public ArrayList<PostBean> getPost()
        {
            return post;
        }

        /**
         * Returns the first entry marked checked. If none is checked, the first entry stands as
         * the default. Null comes only from the ListUtil.isEmpty guard, so callers must handle it.
         */
        public PostBean getSelectPostBean()
        {
            if (ListUtil.isEmpty(post))
            {
                return null;
            }

            // Scans in list order, so an earlier checked entry wins. For entries A unchecked, B
            // checked and C checked, B is returned; with none checked, the fallback below returns
            // A.
            for (PostBean bean : post)
            {
                if (bean.isCheck())
                {
                    return bean;
                }
            }

            return post.get(0);
        }

        public double getService_fee()
        {
            return service_fee;
        }


        /**
         * new BigDecimal(double) takes the exact binary value of service_fee, then HALF_UP rounds
         * it to two places; a fee of 12.5 shows as 12.50.
         */
        public BigDecimal getShowServiceFee()
        {
            return new BigDecimal(service_fee).setScale(2, RoundingMode.HALF_UP);
        }

        public void setPost(ArrayList<PostBean> post)
        {
            this.post = post;
        }

        public void setService_fee(double service_fee)
        {
            this.service_fee = service_fee;
        }


        private ArrayList<PostBean> post;
        /**
         * Stays 0.0 unless setService_fee is called, so getShowServiceFee then gives 0.00.
         */
        private double service_fee;

        /**
         * One delivery option: its price, two ids, text fields and the check flag that
         * getSelectPostBean reads.
         */
        public static class PostBean implements BaseModel
        {

            /**
             * Text getters pass through StringUtil.nullToEmpty; the raw fields may still hold null.
             */
            public String getDescription()
            {
                return StringUtil.nullToEmpty(description);
            }

            public String getExpress_type()
            {
                return StringUtil.nullToEmpty(express_type);
            }

            public String getLogo()
            {
                return StringUtil.nullToEmpty(logo);
            }

            public double getPost_money()
            {
                return post_money;
            }

            public long getShipping_express_id()
            {
                return shipping_express_id;
            }

            public BigDecimal getShowPrice() {
                // Same conversion as getShowServiceFee: a post_money of 8 becomes 8.00, and 0.0
                // becomes 0.00.
                return new BigDecimal(post_money).setScale(2, RoundingMode.HALF_UP);
            }

            public long getTransport_id()
            {
                return transport_id;
            }

            public boolean isCheck()
            {
                return isCheck;
            }

            public void setCheck(boolean check)
            {
                isCheck = check;
            }

            public void setDescription(String description)
            {
                this.description = description;
            }

            public void setExpress_type(String express_type)
            {
                this.express_type = express_type;
            }

            public void setLogo(String logo)
            {
                this.logo = logo;
            }

            public void setPost_money(double post_money)
            {
                this.post_money = post_money;
            }

            /**
             * The int argument widens to the long field, so this setter can only store values
             * within the int range.
             */
            public void setShipping_express_id(int shipping_express_id)
            {
                this.shipping_express_id = shipping_express_id;
            }

            public void setTransport_id(long transport_id)
            {
                this.transport_id = transport_id;
            }


            private String description;
            private String express_type;
            private String logo;
            private double post_money;
            private long shipping_express_id;
            private long transport_id;
            /**
             * False by default; when no entry in the list is checked, getSelectPostBean falls back
             * to the first entry.
             */
            private boolean isCheck;

        }
    }
}
