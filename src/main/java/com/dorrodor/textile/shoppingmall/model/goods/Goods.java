/*
 * Holds one goods entry: id, name, subname, image URL, price, an otherinfo string, a tag list, a
 * nested StoreInfo with store id and name, an href, a recommend_id and an is_yuncang flag. All
 * values are kept as given and returned unchanged; nothing here builds the href, parses the price
 * or fills storeinfo.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;
import java.util.List;

/**
 * A goods of the goods lists.
 */
public class Goods implements BaseModel {
    private String goods_id;
    private String goods_name;
    private String goods_subname;
    private String goods_image_url;
    private String goods_price;
    private String otherinfo;
    /**
     * List of GoodsTag; null until set, so callers iterating it need a null check.
     */
    private List<GoodsTag> tags;
    /**
     * Null until setStoreinfo; reading a store name therefore needs two null checks, one for this
     * object and one for the name inside it.
     */
    private StoreInfo storeinfo;
    private String href;
    private String recommend_id;
    /**
     * Defaults to false; under JavaBeans rules the getter isIs_yuncang exposes a property named
     * is_yuncang, so renaming the getter changes that property name.
     */
    private boolean is_yuncang;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_subname() {
        return goods_subname;
    }

    public void setGoods_subname(String goods_subname) {
        this.goods_subname = goods_subname;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getOtherinfo() {
        return otherinfo;
    }

    public void setOtherinfo(String otherinfo) {
        this.otherinfo = otherinfo;
    }

    public List<GoodsTag> getTags() {
        return tags;
    }

    public void setTags(List<GoodsTag> tags) {
        this.tags = tags;
    }

    public StoreInfo getStoreinfo() {
        return storeinfo;
    }

    public void setStoreinfo(StoreInfo storeinfo) {
        this.storeinfo = storeinfo;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public boolean isIs_yuncang() {
        return is_yuncang;
    }

    public void setIs_yuncang(boolean is_yuncang) {
        this.is_yuncang = is_yuncang;
    }

    /**
     * Only the store's id and name; no other store data travels with a goods row.
     */
    public static class StoreInfo implements BaseModel {
        private String store_id;
        private String store_name;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
