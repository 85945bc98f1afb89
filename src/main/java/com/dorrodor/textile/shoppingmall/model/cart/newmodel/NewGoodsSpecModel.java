/*
 * Holds a goods spec model: the spec axes, each with its selectable values, plus data, a two-level
 * string-keyed map whose leaves are DataBeanX entries holding id, price, storage, state and VIP
 * price. ParentSpecBean and ChildSpecBean carry mutable UI fields (index, ischecked) next to the
 * parsed values. DataBeanX repeats CartGoodsBean's display-price rule over goods_price, and most
 * of its state checks.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewGoodsSpecModel implements BaseModel {
    /**
     * spec : [{"sp_id":"1","sp_name":"furryBear","spec":[{"sp_value_id":"11","sp_value":"pinkzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz","sp_image":""},{"sp_value_id":"12","sp_value":"whhkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkite","sp_image":""}]},{"sp_id":"2","sp_name":"guijinshu","spec":[{"sp_value_id":"13","sp_value":"silver","sp_image":""},{"sp_value_id":"14","sp_value":"blue","sp_image":""}]},{"sp_id":"3","sp_name":"颜色","spec":[{"sp_value_id":"15","sp_value":"测试颜色","sp_image":""}]}]
     * data : {"11|13|15":{"goods_id":11487045,"goods_price":"8.00","goods_storage":5},"11|14|15":{"goods_id":11487046,"goods_price":"5.00","goods_storage":1000000000000000},"12|13|15":{"goods_id":11487047,"goods_price":"9.00","goods_storage":5}}
     */

    private ArrayList<ParentSpecBean> spec;
    /**
     * Two levels of String keys lead to a DataBeanX; nothing in this class builds or reads these
     * keys.
     */
    private HashMap<String, HashMap<String, DataBeanX>> data;

    public HashMap<String, HashMap<String, DataBeanX>> getData() {
        return data;
    }

    public ArrayList<ParentSpecBean> getSpec() {
        return spec;
    }

    public void setData(HashMap<String, HashMap<String, DataBeanX>> data) {
        this.data = data;
    }

    public void setSpec(ArrayList<ParentSpecBean> spec) {
        this.spec = spec;
    }

    public static class ParentSpecBean implements BaseModel {
        /**
         * sp_id : 1
         * sp_name : furryBear
         * <p>
         * spec : [{"sp_value_id":"11","sp_value":"pinkzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz","sp_image":""},{"sp_value_id":"12","sp_value":"whhkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkite","sp_image":""}]
         */

        private String sp_id;
        private String sp_name;
        /**
         * Public and settable, and not derived from any other field here.
         */
        public int index;
        private int is_color;//spectification type
        private List<ChildSpecBean> spec;

        /**
         * The field sp_id is exposed under the names getSpec_id and setSpec_id.
         */
        public String getSpec_id() {
            return sp_id;
        }

        public int getIndex() {
            return index;
        }

        public void setIs_color(int is_color) {
            this.is_color = is_color;
        }

        public int getIs_color() {
            return is_color;
        }

        public String getSp_name() {
            return sp_name;
        }

        public List<ChildSpecBean> getSpec() {
            return spec;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSpec_id(String spec_id) {
            this.sp_id = spec_id;
        }

        public void setSp_name(String sp_name) {
            this.sp_name = sp_name;
        }

        public void setSpec(List<ChildSpecBean> spec) {
            this.spec = spec;
        }

        public static class ChildSpecBean implements BaseModel {
            /**
             * sp_value_id : 11
             * sp_value : pinkzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzzz
             * sp_image :
             */

            private String sp_value_id;
            private String sp_value;
            private String sp_image;
            /**
             * Public and starts unchecked; it is also reached through isChekced and setChecked.
             */
            public boolean ischecked = false;

            public String getSp_value_id() {
                return sp_value_id;
            }

            public String getSp_value() {
                return sp_value;
            }

            public String getSp_image() {
                return sp_image;
            }

            public boolean isChekced() {
                return ischecked;
            }

            public void setChecked(boolean ischecked) {
                this.ischecked = ischecked;
            }

            public void setSp_value_id(String sp_value_id) {
                this.sp_value_id = sp_value_id;
            }

            public void setSp_value(String sp_value) {
                this.sp_value = sp_value;
            }

            public void setSp_image(String sp_image) {
                this.sp_image = sp_image;
            }
        }
    }

    /**
     * One entry of data. Its state checks look only at goods_state, with no store state.
     */
    public static class DataBeanX implements BaseModel {
        /**
         * goods_id : 11487045
         * goods_price : 8.00
         * goods_storage : 5
         */

        private int goods_id;
        private String goods_price;
        private int goods_storage;
        private int goods_state;//商品状态(如果为99 或 0 表示删除或下架)
        //vip
        private boolean has_vip_price;
        private String vip_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_storage() {
            return goods_storage;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public String getVip_price() {
            return vip_price;
        }

        public boolean isHas_vip_price() {
            return has_vip_price;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_state(int goods_state) {
            this.goods_state = goods_state;
        }

        public void setGoods_storage(int goods_storage) {
            this.goods_storage = goods_storage;
        }

        public void setHas_vip_price(boolean has_vip_price) {
            this.has_vip_price = has_vip_price;
        }

        public void setVip_price(String vip_price) {
            this.vip_price = vip_price;
        }

        @Override
        public String toString() {
            // goods_state is left out of this text.
            return "DataBeanX{" +
                    "goods_id=" + goods_id +
                    ", goods_price='" + goods_price + '\'' +
                    ", goods_storage=" + goods_storage +
                    ", has_vip_price=" + has_vip_price +
                    ", vip_price='" + vip_price + '\'' +
                    '}';
        }

        /**
         * 返回商品售价 显示商品价格
         */
        public BigDecimal getShowGoodsPrice() {
            // The VIP price is used only if has_vip_price is set and it is strictly below
            // goods_price. For example, "8.00" with VIP "7.50" gives 7.50, and with VIP "9.00" it
            // gives 8.00. Either way the result is rounded to two places, half-up.
            if (has_vip_price && StringUtil.toDouble(goods_price) > StringUtil.toDouble(vip_price)) {
                return new BigDecimal(StringUtil.toDouble(vip_price)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            return new BigDecimal(StringUtil.toDouble(goods_price)).setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        public boolean isXiajia() {
            // Uses the same three goods_state values as CartGoodsBean.isXiajia, but without the
            // store_state check.
            return getGoods_state() == 0
                    || getGoods_state() == 88
                    || getGoods_state() == 10;
        }

        public boolean isDelete() {
            // Only 99 counts as deleted, even though the field comment also names 0; here 0 counts
            // as Xiajia instead.
            return getGoods_state() == 99;
        }

    }

}
