/*
 * Holds one page of a store list together with banner entries. store_data wraps the list of
 * stores. Each store carries its id, display strings, two int flags and a list of recommended
 * goods, and each banner is an image url with an href. The data nests through page, list wrapper,
 * store and recommended goods, and each level is only a set of stored references, so any step down
 * can be null and callers must check each one.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the store list with its banner.
 */
public class StoreModelNew implements BaseModel {
    /**
     * The store list sits inside a wrapper, not directly here, so reaching the stores takes
     * getStore_data().getData(), with a null check at each step.
     */
    private StoreListBean store_data;
    /**
     * The banner is independent of the store list; a null or empty banner says nothing about
     * whether stores came back.
     */
    private ArrayList<BannerBean> banner;

    public StoreListBean getStore_data() {
        return store_data;
    }

    public void setStore_data(StoreListBean store_data) {
        this.store_data = store_data;
    }

    public ArrayList<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<BannerBean> banner) {
        this.banner = banner;
    }

    public static class StoreListBean implements BaseModel {
        private ArrayList<StoreBean> data;

        public ArrayList<StoreBean> getData() {
            return data;
        }

        public void setData(ArrayList<StoreBean> data) {
            this.data = data;
        }

        public static class StoreBean implements BaseModel {
            /**
             * The store id is a primitive long, so a store built without one reads 0 rather than
             * null.
             */
            private long store_id;
            private String store_name;
            private String store_avatar;
            private String store_phone;
            /**
             * Sales is kept as text, not a count, so show it as is or parse it before any
             * arithmetic.
             */
            private String store_sales;
            private String store_zy;
            private String store_address;
            /**
             * Both flags are ints, not booleans, and read 0 until set. Any other value is stored
             * as given, so a caller testing them has to choose its own rule for non-zero values.
             */
            private int is_collect;
            private int is_show_special;
            /**
             * Recommended goods of this store, each with its own id, image and price as strings;
             * null until set.
             */
            private List<RecommendBean> recommend;

            public long getStore_id() {
                return store_id;
            }

            public void setStore_id(long store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public void setStore_avatar(String store_avatar) {
                this.store_avatar = store_avatar;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public void setStore_phone(String store_phone) {
                this.store_phone = store_phone;
            }

            public String getStore_sales() {
                return store_sales;
            }

            public void setStore_sales(String store_sales) {
                this.store_sales = store_sales;
            }

            public String getStore_zy() {
                return store_zy;
            }

            public void setStore_zy(String store_zy) {
                this.store_zy = store_zy;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_show_special() {
                return is_show_special;
            }

            public void setIs_show_special(int is_show_special) {
                this.is_show_special = is_show_special;
            }

            public List<RecommendBean> getRecommend() {
                return recommend;
            }

            public void setRecommend(List<RecommendBean> recommend) {
                this.recommend = recommend;
            }

            public static class RecommendBean implements BaseModel {
                /**
                 * Unlike the store id above, the goods id here is a string, so ids from the two
                 * levels cannot be compared directly.
                 */
                private String goods_id;
                private String goods_image;
                private String goods_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public void setGoods_image(String goods_image) {
                    this.goods_image = goods_image;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }
            }
        }
    }

    public static class BannerBean implements BaseModel {
        /**
         * The spelling imgUrl is camelCase, unlike the underscore names used elsewhere in this
         * class; keep it as it stands when matching field names.
         */
        private String imgUrl;
        private String href;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
