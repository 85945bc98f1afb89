package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NewCartModel implements BaseModel {

    private ArrayList<CartStoreBean> cart_list;
    /**
     * Kept as a raw int; nothing in this class reads it as a flag or interprets its value.
     */
    private int hasmore;
    private ArrayList<SiteDataBean> site_data;

    public ArrayList<CartStoreBean> getCart_list() {
        return cart_list;
    }

    public int getHasmore() {
        return hasmore;
    }

    public ArrayList<SiteDataBean> getSite_data() {
        return site_data;
    }

    public void setCart_list(ArrayList<CartStoreBean> cart_list) {
        this.cart_list = cart_list;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }

    public void setSite_data(ArrayList<SiteDataBean> site_data) {
        this.site_data = site_data;
    }

    /**
     * One store in the cart, with its goods rows and an adapter range
     * (startPosition..endPosition). Its totals are recomputed from goods_list on every call, so
     * the results follow any later change to goods quantities or states.
     */
    public static class CartStoreBean implements BaseModel {

        private String store_name;
        private String store_avatar;
        private long store_id;
        private int store_state;
        private String store_href;
        private int site_id;
        private String site_str;
        /**
         * A stored flag, set only through setAllchecked; it is never derived from the goods rows'
         * isGoodsCheck values.
         */
        private boolean allchecked;
        private int is_buy;
        private String activitys;
        private boolean is_daifa;
        private ArrayList<CartGoodsBean> goods_list;

        //判断当前区间是否包含此点的判断
        public boolean contains(int position) {
            // Both ends are inclusive. With the defaults (startPosition 0, endPosition -1), no
            // position passes, because 0 <= p and p <= -1 cannot both hold; the range must be set
            // before contains ever returns true.
            return startPosition <= position && position <= endPosition;
        }

        public int startPosition; // 开始位置
        /**
         * Starts at -1 so that an unset range is empty, not the single position 0.
         */
        public int endPosition = -1; // 结束位置

        public String getActivitys() {
            return activitys;
        }

        /**
         * 返回货物 第一个的 channelID
         */
        public int getFirstChannelId() {
            // Returns 0 when the list is empty or its first entry is null; later entries are never
            // consulted, even if the first is null.
            if (ListUtil.isNotEmpty(getGoods_list())) {
                //取第一个的channel
                if (getGoods_list().get(0) != null) {
                    return getGoods_list().get(0).getErp_delivery_channel_id();
                }
            }

            return 0;
        }

        /**
         * Joins the goods ids of the non-null rows with commas in list order, for example ids 3
         * and 5 give "3,5". An empty or all-null list gives "".
         */
        public String getGoodsIds() {
            StringBuilder stringBuilder = new StringBuilder();
            if (ListUtil.isNotEmpty(goods_list)) {
                for (CartGoodsBean cartGoodsBean : goods_list) {
                    if (cartGoodsBean == null) {
                        continue;
                    }
                    // The builder is blank only before the first id is written, so only the first
                    // appended id gets no leading comma. This works because a long id always
                    // prints as at least one digit.
                    if (StringUtil.isNotBlank(stringBuilder.toString())) {
                        stringBuilder.append(",");
                        stringBuilder.append(cartGoodsBean.getGoods_id() + "");
                    } else {
                        stringBuilder.append(cartGoodsBean.getGoods_id() + "");
                    }
                }
            }
            return stringBuilder.toString();
        }

        public ArrayList<CartGoodsBean> getGoods_list() {
            return goods_list;
        }

        public int getIs_buy() {
            return is_buy;
        }

        /**
         * 返回当前店铺有效商品的总金额 [总金额显示状态]
         */
        public BigDecimal getShowTotalGoodsPrice() {
            // Sums price times quantity over the valid rows only. For example, 8.00 x 2 plus a
            // low-stock row gives 16.00, and an empty list gives 0.00.
            BigDecimal goodsTotalMoney = new BigDecimal(0);//商品总金额
            int size = ListUtil.size(getGoods_list()); // 当前店铺中 的商品数量
            CartGoodsBean cacheGoodsBean;
            for (int i = 0; i < size; i++) {
                cacheGoodsBean = getGoods_list().get(i);
                // Null, invalid (deleted, Xiajia or not buyable) and low-stock rows add nothing to
                // the total. The selection flag isGoodsCheck is not consulted here.
                if (cacheGoodsBean == null || cacheGoodsBean.isErrorGoods() || cacheGoodsBean.isLowStocks())
                    continue;//校验 不合法添加

                goodsTotalMoney = goodsTotalMoney.add(cacheGoodsBean.getShowGoodsPrice().//当前的商品的售价
                        multiply(new BigDecimal(cacheGoodsBean.getGoods_num())));
            }
            // Each unit price is already at scale 2, so this mainly fixes the scale of the sum,
            // which keeps a zero total printing as 0.00.
            return goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        public int getSite_id() {
            return site_id;
        }

        public String getSite_str() {
            return site_str;
        }

        /**
         * 返回统计结果
         */
        public SettlementOrderStatisticsGoodsBean getStatisticsGoodsBean() {
            // Walks the rows once and applies the same filter as getShowTotalGoodsPrice, so its
            // money total always equals that method's result. For example, one valid row at 8.00
            // with num 2 and weight 0.5 gives count 2, money 16.00 and weight 1.0.
            BigDecimal goodsTotalMoney = new BigDecimal(0);//商品总金额
            BigDecimal totalGoodsWeight = new BigDecimal(0);//商品总重量
            int selectGoodsNum = 0;//选中商品数量

            int size = ListUtil.size(getGoods_list()); // 当前店铺中 的商品数量
            CartGoodsBean cacheGoodsBean;
            for (int i = 0; i < size; i++) {
                cacheGoodsBean = getGoods_list().get(i);
                if (cacheGoodsBean == null || cacheGoodsBean.isErrorGoods() || cacheGoodsBean.isLowStocks())
                    continue;//校验 不合法添加

                // The count adds quantities, not rows: two valid rows with num 2 and 3 give 5.
                selectGoodsNum += cacheGoodsBean.getGoods_num(); // 累加当前商品的数量
                goodsTotalMoney = goodsTotalMoney.add(cacheGoodsBean.getShowGoodsPrice().//当前的商品的售价
                        multiply(new BigDecimal(cacheGoodsBean.getGoods_num())));
                // getGoods_weight turns a null weight into zero, so a row without weight adds
                // nothing instead of failing.
                totalGoodsWeight = totalGoodsWeight.add(cacheGoodsBean.getGoods_weight().multiply(new BigDecimal(cacheGoodsBean.getGoods_num())));
            }
            // Only the money is rounded to two places; the weight keeps whatever scale the
            // multiplications produce.
            return new SettlementOrderStatisticsGoodsBean(selectGoodsNum, goodsTotalMoney.setScale(2, BigDecimal.ROUND_HALF_UP), totalGoodsWeight);
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public String getStore_href() {
            return store_href;
        }

        public long getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStore_state() {
            return store_state;
        }

        public boolean isAllChecked() {
            return allchecked;
        }

        /**
         * Returns true for a null or empty list, and for a list whose entries are all null or
         * invalid. A single non-null row that is not an error goods makes it false; low stock
         * plays no part here.
         */
        public boolean isAllGoodsError() {
            boolean allGoodsError = true;
            if (ListUtil.isEmpty(getGoods_list())) {
                return true;
            }
            for (CartGoodsBean cartGoodsBean : getGoods_list()) {
                // The loop keeps going after the flag turns false; the result only depends on
                // whether any such row exists.
                if (cartGoodsBean != null && !cartGoodsBean.isErrorGoods()) {
                    allGoodsError = false;
                }
            }
            return allGoodsError;
        }

        public boolean isIs_daifa() {
            return is_daifa;
        }

        public void setActivitys(String activitys) {
            this.activitys = activitys;
        }

        public void setAllchecked(boolean allchecked) {
            this.allchecked = allchecked;
        }

        public void setGoods_list(ArrayList<CartGoodsBean> goods_list) {
            this.goods_list = goods_list;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setIs_daifa(boolean is_daifa) {
            this.is_daifa = is_daifa;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public void setSite_str(String site_str) {
            this.site_str = site_str;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public void setStore_href(String store_href) {
            this.store_href = store_href;
        }

        public void setStore_id(long store_id) {
            this.store_id = store_id;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public void setStore_state(int store_state) {
            this.store_state = store_state;
        }


        /**
         * One goods row. Its state fields drive the validity checks, and its price strings and
         * quantity drive the store totals.
         */
        public static class CartGoodsBean implements BaseModel {

            /**
             * getFirstChannelId reads this value from the store's first row only.
             */
            private int erp_delivery_channel_id;
            /**
             * vip_price
             * has_vip_price
             */

            private String vip_price;
            private boolean has_vip_price;

            private boolean is_zjf_daifa_channel;
            /**
             * Only read and written through isGoodsCheck and setGoodsCheck; the store totals in
             * this document count valid rows whatever this flag holds.
             */
            private boolean isGoodsCheck;// 默认选中 =false ,
            private long cart_id;
            private long store_id;
            private long goods_id;
            private String goods_name;
            private String spu_name;
            private String goods_image_url;
            private String goods_original_price;// 原价
            private String goods_price;// 店铺价
            private List<String> tags;//规格属性值 [["棕色"],["大号"]]
            private String goods_price_str;//"": "¥1",
            /**
             * Multiplies the unit price and the weight in the store totals, and is compared with
             * goods_storage in isLowStocks.
             */
            private int goods_num;//"": "1",
            private String goods_subname;
            private boolean is_live;//"is_live": false,
            private int store_state;//"store_state": 1,
            private int goods_state;//"goods_state": "1",
            private int goods_storage;//"goods_storage": "1000000000000000",
            private int is_buy;//"is_buy": "0",
            private int is_carefully;//"is_carefully": 1,
            private String goods_spec;
            private List<String> goods_spec_id;//[1300]
            private String detail_url;//"&params=s&to=scan",
            /**
             * May stay null. getGoods_weight and getGoods_weightStr both turn null into a zero
             * value.
             */
            private BigDecimal goods_weight;

            public int getErp_delivery_channel_id() {
                return erp_delivery_channel_id;
            }

            public boolean is_zjf_daifa_channel() {
                return is_zjf_daifa_channel;
            }

            public long getCart_id() {
                return cart_id;
            }

            public long getStore_id() {
                return store_id;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_original_price() {
                return goods_original_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getGoods_price_str() {
                return goods_price_str;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public int getGoods_storage() {
                return goods_storage;
            }

            public String getGoods_subname() {
                return goods_subname;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_carefully() {
                return is_carefully;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public List<String> getGoods_spec_id() {
                return goods_spec_id;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public int getGoods_state() {
                return goods_state;
            }

            public int getStore_state() {
                return store_state;
            }

            public String getSpu_name() {
                return spu_name;
            }

            public void setErp_delivery_channel_id(int erp_delivery_channel_id) {
                this.erp_delivery_channel_id = erp_delivery_channel_id;
            }

            public void setIs_zjf_daifa_channel(boolean is_zjf_daifa_channel) {
                this.is_zjf_daifa_channel = is_zjf_daifa_channel;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public void setCart_id(long cart_id) {
                this.cart_id = cart_id;
            }

            public void setStore_id(long store_id) {
                this.store_id = store_id;
            }

            public void setStore_state(int store_state) {
                this.store_state = store_state;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setSpu_name(String spu_name) {
                this.spu_name = spu_name;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public void setGoods_original_price(String goods_original_price) {
                this.goods_original_price = goods_original_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public void setGoods_price_str(String goods_price_str) {
                this.goods_price_str = goods_price_str;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_state(int goods_state) {
                this.goods_state = goods_state;
            }

            public void setGoods_storage(int goods_storage) {
                this.goods_storage = goods_storage;
            }

            public void setGoods_subname(String goods_subname) {
                this.goods_subname = goods_subname;
            }

            public void setIs_live(boolean is_live) {
                this.is_live = is_live;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public void setIs_carefully(int is_carefully) {
                this.is_carefully = is_carefully;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public void setGoods_spec_id(List<String> goods_spec_id) {
                this.goods_spec_id = goods_spec_id;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public boolean isGoodsCheck() {
                return isGoodsCheck;
            }

            public boolean isIs_live() {
                return is_live;
            }

            public boolean isHas_vip_price() {
                return has_vip_price;
            }

            public void setHas_vip_price(boolean has_vip_price) {
                this.has_vip_price = has_vip_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setGoodsCheck(boolean goodsCheck) {
                isGoodsCheck = goodsCheck;
            }

            /**
             * 是否是 失效商品
             */
            public boolean isErrorGoods() {
                //是否已删除
                if (isDelete()) {
                    // The three checks are joined by OR, so their order never changes the result;
                    // any one of them marks the row invalid.
                    return true;
                }
                //是否已下架
                if (isXiajia()) {
                    return true;
                }
                //是否可以购买
                if (isCanNotBuy()) {
                    return true;
                }
                return false;
            }

            public boolean isXiajia() {
                // True for goods_state 0, 88 or 10, and also when the row's own store_state is 0,
                // whatever the goods_state is.
                return getGoods_state() == 0
                        || getGoods_state() == 88
                        || getGoods_state() == 10
                        || getStore_state() == 0;
            }

            public boolean isDelete() {
                // Only the goods_state value 99 counts as deleted; isXiajia uses a separate set of
                // values, so a row is never both for the same goods_state unless store_state is 0.
                return getGoods_state() == 99;
            }

            /**
             * 检测当前商品是否可以购买
             *
             * @return 不能购买返回true  |   能购买返回false
             */
            public boolean isCanNotBuy() {
                // Only the value 1 blocks buying; 0 and every other value count as buyable.
                if (getIs_buy() == 1) {//不能购买
                    return true;
                } else {//能购买
                    return false;
                }
            }

            /**
             * 返回商品售价 显示商品价格
             */
            public BigDecimal getShowGoodsPrice() {
                // The VIP price wins only when has_vip_price is set and it is strictly lower than
                // goods_original_price. For example, original "10" and VIP "8.5" give 8.50, while
                // VIP "12" or an equal VIP price give 10.00. goods_price is not used.
                if (has_vip_price && StringUtil.toDouble(goods_original_price) > StringUtil.toDouble(vip_price)) {
                    // new BigDecimal(double) carries the exact binary value of the double, and
                    // rounding to two places half-up turns it into a two-decimal money value.
                    return new BigDecimal(StringUtil.toDouble(vip_price)).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
                return new BigDecimal(StringUtil.toDouble(goods_original_price)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }

            /**
             * 检查商品是否是库存不足的
             */
            public boolean isLowStocks() {
                // True when the quantity exceeds stock, for example num 3 with storage 2. It is
                // also always true when storage is 0, even for num 0.
                return getGoods_num() > getGoods_storage() || getGoods_storage() == 0;
            }

            public boolean isShowVipIcon() {
                // Uses the same condition as the VIP branch of getShowGoodsPrice, so the icon
                // shows exactly when the displayed price is the VIP price.
                return has_vip_price && StringUtil.toDouble(goods_original_price) > StringUtil.toDouble(vip_price);
            }

            public BigDecimal getGoods_weight() {
                // Substitutes zero for null so that callers can multiply the result without a null
                // check.
                return goods_weight == null ? new BigDecimal(0) : goods_weight;
            }

            public void setGoods_weight(BigDecimal goods_weight) {
                this.goods_weight = goods_weight;
            }

            public String getGoods_weightStr() {
                // Formats to three decimals, half-up, plus the unit "kg/件". For example, 1.2345
                // becomes "1.235kg/件" and null becomes "0.000kg/件".
                return goods_weight == null ? "0.000kg/件" : new BigDecimal(goods_weight.toString()).setScale(3, BigDecimal.ROUND_HALF_UP).toString() + "kg/件";
            }
        }
    }

    /**
     * A group entry with an id, a name and a count, kept in the cart's site_data list; nothing in
     * this class uses its values.
     */
    public static class SiteDataBean implements BaseModel {

        private int site_group_id;
        private String site_group_name;
        private int num;

        public int getNum() {
            return num;
        }

        public int getSite_group_id() {
            return site_group_id;
        }

        public String getSite_group_name() {
            return site_group_name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSite_group_id(int site_group_id) {
            this.site_group_id = site_group_id;
        }

        public void setSite_group_name(String site_group_name) {
            this.site_group_name = site_group_name;
        }
    }
}
