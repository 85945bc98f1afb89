/*
 * Describes one titled block of goods: a title string and a list of goods, each with image, name,
 * price and extra info as strings, an href and an is_yuncang flag. Nothing here computes or checks
 * anything; the accessors hand back the stored references, so the lists and strings are null until
 * set.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;
import java.util.List;

/**
 * A titled goods block of a store home.
 */
public class StoreDetailGoods implements BaseModel {
    private String title;
    private List<Goods> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Goods> getItems() {
        return items;
    }

    public void setItems(List<Goods> items) {
        this.items = items;
    }

    /**
     * The price is kept as display text, not a number, so any sum or comparison must parse it
     * first.
     */
    public static class Goods implements BaseModel {
        private String goods_image_url;
        private String goods_name;
        private String goods_price;
        private String goods_otherinfo;
        private String href;
        /**
         * A primitive boolean reads false until setIs_yuncang(true) runs, so absent data and an
         * explicit false look the same.
         */
        private boolean is_yuncang;

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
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

        public String getGoods_otherinfo() {
            return goods_otherinfo;
        }

        public void setGoods_otherinfo(String goods_otherinfo) {
            this.goods_otherinfo = goods_otherinfo;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public boolean isIs_yuncang() {
            return is_yuncang;
        }

        public void setIs_yuncang(boolean is_yuncang) {
            this.is_yuncang = is_yuncang;
        }
    }
}
