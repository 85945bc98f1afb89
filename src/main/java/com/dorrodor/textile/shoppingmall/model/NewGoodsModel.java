/*
 * Holds a page as a list of DataBean goods rows. Each row carries ids, name, image URL and price
 * as strings, a store id and name, two long time values, a type string and a list of TagsBean,
 * each tag giving a name with font and border colour strings. The classes only store and return
 * values; nothing here formats prices, compares the times or checks colours.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of week-new or hot goods.
 */
public class NewGoodsModel implements BaseModel {
    /**
     * Null until setData; getData returns this same list, not a copy.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {
        private String goods_id;
        private String goods_name;
        private String goods_image_url;
        /**
         * Price stays text, so any arithmetic needs the caller to parse it first.
         */
        private String goods_price;
        private String store_id;
        private String store_name;
        /**
         * goods_addtime and curTime are both long and default to 0, so an unset row reads as time
         * 0 for both; this class fixes no unit for them.
         */
        private long goods_addtime;
        /**
         * Null until set, so callers iterating the tags need a null check.
         */
        private List<TagsBean> tags;
        /**
         * A string, unlike the int type fields of other models, so compare it with equals rather
         * than ==.
         */
        private String type;
        private long curTime;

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

        public long getGoods_addtime() {
            return goods_addtime;
        }

        public void setGoods_addtime(long goods_addtime) {
            this.goods_addtime = goods_addtime;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public long getCurTime() {
            return curTime;
        }

        public void setCurTime(long curTime) {
            this.curTime = curTime;
        }

        public static class TagsBean implements BaseModel {
            private String tagname;
            /**
             * Colour values are kept as the given strings; turning them into colours is left to
             * the caller.
             */
            private String fontcolor;
            private String bordercolor;

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public String getFontcolor() {
                return fontcolor;
            }

            public void setFontcolor(String fontcolor) {
                this.fontcolor = fontcolor;
            }

            public String getBordercolor() {
                return bordercolor;
            }

            public void setBordercolor(String bordercolor) {
                this.bordercolor = bordercolor;
            }
        }
    }
}
