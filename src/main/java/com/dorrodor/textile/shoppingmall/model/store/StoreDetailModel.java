/*
 * Bundles everything one store detail page uses: banners, quick navigation entries, goods
 * categories, templates, activities, a goods list, the StoreDetail header, articles and a banner
 * height. This class holds references only and does no processing. Every list and object field
 * stays null until set; only bannerheight has a default (""). StoreActivity is the entry type of
 * the activity list.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.dorrodor.textile.shoppingmall.model.home.ArticleModel;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 店铺详情
 */
public class StoreDetailModel implements BaseModel {
    private ArrayList<Banner> banner;
    private ArrayList<Navigation> store_navigation;// 快捷导航栏
    private ArrayList<StoreGoodsCategory> store_class;// 商品分类
    private ArrayList<TemplateModel> store_special;// 模板列表
    private ArrayList<StoreActivity> store_activitys;// 店铺活动
    private ArrayList<StoreDetailGoods> goodslist;
    /**
     * Header data for the page, null until setStoreinfo is called.
     */
    private StoreDetail storeinfo;
    private ArticleModel articles;
    /**
     * The height is held as text; the default "" is not a number, so Integer.parseInt on it throws
     * NumberFormatException.
     */
    private String bannerheight = "";// 139

    public ArticleModel getArticles() {
        return articles;
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    /**
     * Returns the text as stored, with no parsing.
     */
    public String getBannerheight() {// 139
        return bannerheight;
    }

    public ArrayList<StoreDetailGoods> getGoodslist() {
        return goodslist;
    }

    public ArrayList<StoreActivity> getStore_activitys() {
        return store_activitys;
    }

    public ArrayList<StoreGoodsCategory> getStore_class() {
        return store_class;
    }

    public ArrayList<Navigation> getStore_navigation() {
        return store_navigation;
    }

    public ArrayList<TemplateModel> getStore_special() {
        return store_special;
    }

    public StoreDetail getStoreinfo() {
        return storeinfo;
    }

    public void setArticles(ArticleModel articles) {
        this.articles = articles;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public void setBannerheight(String bannerheight) {//139
        this.bannerheight = bannerheight;
    }

    public void setGoodslist(ArrayList<StoreDetailGoods> goodslist) {
        this.goodslist = goodslist;
    }

    public void setStore_activitys(ArrayList<StoreActivity> store_activitys) {
        this.store_activitys = store_activitys;
    }

    public void setStore_class(ArrayList<StoreGoodsCategory> store_class) {
        this.store_class = store_class;
    }

    public void setStore_navigation(ArrayList<Navigation> store_navigation) {
        this.store_navigation = store_navigation;
    }

    public void setStore_special(ArrayList<TemplateModel> store_special) {
        this.store_special = store_special;
    }

    public void setStoreinfo(StoreDetail storeinfo) {
        this.storeinfo = storeinfo;
    }

    public StoreDetailModel() {
    }

    /**
     * 活动
     */
    public static class StoreActivity implements BaseModel {
        private String activity_title = "";//"活动一，打折卖货"
        private String activity_subtitle = "";//"活动一，打折卖货简介"
        private String href = "";

        public String getActivity_subtitle() {
            return activity_subtitle;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public String getHref() {
            return href;
        }

        public void setActivity_subtitle(String activity_subtitle) {
            this.activity_subtitle = activity_subtitle;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
