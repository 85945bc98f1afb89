/*
 * Holds one decoded result as nested, mutable plain objects. The outer object keeps an
 * active_name, a max_score, a TotalBean with a value and a relation, and a list of HitsBean
 * entries. Each hit carries its own _index, _type, _id, _score, a SourceBean record and a sort
 * list. No method computes anything: each getter returns the stored reference or primitive and
 * each setter overwrites it, so code that fills these objects may set fields in any order. Nothing
 * checks for null, so readers must handle lists and objects that were never set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Has no Parcel methods of its own, unlike the other models in this document. It is therefore
 * never written to or read from an Android Parcel by code shown here, and moves only as a plain
 * object.
 */
public class LiveStreamingBean implements BaseModel {

    /**
     * Typed as Object, so it holds whatever value was assigned, including null. A caller must
     * check the runtime type before treating it as a number.
     */
    private Object max_score;
    private String active_name;
    /**
     * Null until set. getTotal hands back this same object, so a change made through the returned
     * TotalBean changes this model too.
     */
    private TotalBean total;
    /**
     * Null when never set, so iterate only after a null check.
     */
    private ArrayList<HitsBean> hits;

    public String getActive_name() {
        return active_name;
    }

    public ArrayList<HitsBean> getHits() {
        return hits;
    }

    public Object getMax_score() {
        return max_score;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setActive_name(String active_name) {
        this.active_name = active_name;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through getHits.
     */
    public void setHits(ArrayList<HitsBean> hits) {
        this.hits = hits;
    }

    public void setMax_score(Object max_score) {
        this.max_score = max_score;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without a LiveStreamingBean instance. When never set,
     * value reads 0 and relation reads null.
     */
    public static class TotalBean {

        /**
         * Held as an int, so a count above Integer.MAX_VALUE cannot be represented here.
         */
        private int value;
        private String relation;

        public String getRelation() {
            return relation;
        }

        public int getValue() {
            return value;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * One entry of hits. Like TotalBean it is static and does not implement BaseModel, so only the
     * outer class carries that type.
     */
    public static class HitsBean {

        private String _index;
        private String _type;
        private String _id;
        /**
         * An Object for the same reason as max_score: the stored value may be a number of any
         * boxed type or null, and callers must check before unboxing.
         */
        private Object _score;
        private SourceBean _source;
        /**
         * A list belonging to the hit, separate from the int sort field inside SourceBean. Its
         * Integer elements may be null, and unboxing a null element throws NullPointerException.
         */
        private ArrayList<Integer> sort;

        public ArrayList<Integer> getSort() {
            return sort;
        }

        public String get_id() {
            return _id;
        }

        public String get_index() {
            return _index;
        }

        public Object get_score() {
            return _score;
        }

        public SourceBean get_source() {
            return _source;
        }

        public String get_type() {
            return _type;
        }

        public void setSort(ArrayList<Integer> sort) {
            this.sort = sort;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void set_index(String _index) {
            this._index = _index;
        }

        public void set_score(Object _score) {
            this._score = _score;
        }

        public void set_source(SourceBean _source) {
            this._source = _source;
        }

        public void set_type(String _type) {
            this._type = _type;
        }

        /**
         * Flat record for one hit, nested inside HitsBean. Int fields read 0 and boolean fields
         * read false when never set, so a stored 0 or false cannot be told apart from an absent
         * value.
         */
        public static class SourceBean {

            private String id;
            private String active_site_id;
            private String sku_id;
            private String spu_id;
            private int sort;
            /**
             * update_time, create_time and spu_create_time are kept as text with no parsing.
             * Comparing or ordering them as times needs parsing first.
             */
            private String update_time;
            private String create_time;
            private int status;
            private int spu_click;
            private int spu_sale_num;
            private int store_id;
            private String store_name;
            private int store_years;
            private String store_avatar;
            private String store_zy;
            private int store_daifa;
            private String sku_name;
            private String sku_image;
            /**
             * sku_price is kept as a String. Arithmetic on it needs parsing first, and the caller
             * must handle a null or non-numeric value.
             */
            private String sku_price;
            private String goods_subname;
            private int color_count;
            private int size_count;
            private String color_names;
            private String goods_detail_url;
            /**
             * Boolean fields are read through isIs_yuncang and isIs_favorite: the is prefix
             * followed by the capitalised field name.
             */
            private boolean is_yuncang;
            private int delivery_channel_id;
            /**
             * gc_id1, gc_id2 and gc_id3 are three separate int fields rather than a list. Each
             * defaults to 0.
             */
            private int gc_id1;
            private int gc_id2;
            private int gc_id3;
            private String spu_create_time;
            private int spu_state;
            private boolean is_favorite;
            private int sku_collect;

            public String getActive_site_id() {
                return active_site_id;
            }

            public int getColor_count() {
                return color_count;
            }

            public String getColor_names() {
                return color_names;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getDelivery_channel_id() {
                return delivery_channel_id;
            }

            public int getGc_id1() {
                return gc_id1;
            }

            public int getGc_id2() {
                return gc_id2;
            }

            public int getGc_id3() {
                return gc_id3;
            }

            public String getGoods_detail_url() {
                return goods_detail_url;
            }

            public String getGoods_subname() {
                return goods_subname;
            }

            public String getId() {
                return id;
            }

            public int getSize_count() {
                return size_count;
            }

            public int getSku_collect() {
                return sku_collect;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getSku_image() {
                return sku_image;
            }

            public String getSku_name() {
                return sku_name;
            }

            public String getSku_price() {
                return sku_price;
            }

            public int getSort() {
                return sort;
            }

            public int getSpu_click() {
                return spu_click;
            }

            public String getSpu_create_time() {
                return spu_create_time;
            }

            public String getSpu_id() {
                return spu_id;
            }

            public int getSpu_sale_num() {
                return spu_sale_num;
            }

            public int getSpu_state() {
                return spu_state;
            }

            public int getStatus() {
                return status;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public int getStore_daifa() {
                return store_daifa;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public int getStore_years() {
                return store_years;
            }

            public String getStore_zy() {
                return store_zy;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public boolean isIs_favorite() {
                return is_favorite;
            }

            public boolean isIs_yuncang() {
                return is_yuncang;
            }

            public void setActive_site_id(String active_site_id) {
                this.active_site_id = active_site_id;
            }

            public void setColor_count(int color_count) {
                this.color_count = color_count;
            }

            public void setColor_names(String color_names) {
                this.color_names = color_names;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDelivery_channel_id(int delivery_channel_id) {
                this.delivery_channel_id = delivery_channel_id;
            }

            public void setGc_id1(int gc_id1) {
                this.gc_id1 = gc_id1;
            }

            public void setGc_id2(int gc_id2) {
                this.gc_id2 = gc_id2;
            }

            public void setGc_id3(int gc_id3) {
                this.gc_id3 = gc_id3;
            }

            public void setGoods_detail_url(String goods_detail_url) {
                this.goods_detail_url = goods_detail_url;
            }

            public void setGoods_subname(String goods_subname) {
                this.goods_subname = goods_subname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_favorite(boolean is_favorite) {
                this.is_favorite = is_favorite;
            }

            public void setIs_yuncang(boolean is_yuncang) {
                this.is_yuncang = is_yuncang;
            }

            public void setSize_count(int size_count) {
                this.size_count = size_count;
            }

            public void setSku_collect(int sku_collect) {
                this.sku_collect = sku_collect;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_image(String sku_image) {
                this.sku_image = sku_image;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public void setSku_price(String sku_price) {
                this.sku_price = sku_price;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSpu_click(int spu_click) {
                this.spu_click = spu_click;
            }

            public void setSpu_create_time(String spu_create_time) {
                this.spu_create_time = spu_create_time;
            }

            public void setSpu_id(String spu_id) {
                this.spu_id = spu_id;
            }

            public void setSpu_sale_num(int spu_sale_num) {
                this.spu_sale_num = spu_sale_num;
            }

            public void setSpu_state(int spu_state) {
                this.spu_state = spu_state;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStore_avatar(String store_avatar) {
                this.store_avatar = store_avatar;
            }

            public void setStore_daifa(int store_daifa) {
                this.store_daifa = store_daifa;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setStore_years(int store_years) {
                this.store_years = store_years;
            }

            public void setStore_zy(String store_zy) {
                this.store_zy = store_zy;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
