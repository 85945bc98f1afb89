/*
 * Carries a list of recommended goods, each a RecommendBean that holds an image, a name, a price
 * and a link as strings. Callers read getRecommend() and iterate over it; the list is null until
 * it is set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;
import java.util.List;

/**
 * Goods recommended on the goods detail.
 */
public class PhpRecommendGoodsModel implements BaseModel {
    /**
     * Stored by reference: the list passed to setRecommend is the same object returned later, so
     * edits to it show up here.
     */
    private List<RecommendBean> recommend;

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public static class RecommendBean implements BaseModel {
        private String goods_image;
        private String goods_name;
        /**
         * The price is text, not a number, so summing or comparing prices needs parsing first.
         */
        private String goods_price;
        private String href;

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
