package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * A goods category: id, name, link, its sub-categories and the banners shown above them.
 */
public class GoodsCategory implements BaseModel {

    private String gc_id;
    private String gc_name;
    private String href;
    private ArrayList<GoodsCategory> subclass;
    private ArrayList<Banner> banners;

    public String getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public String getHref() {
        return href;
    }

    public ArrayList<GoodsCategory> getSubclass() {
        return subclass;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setSubclass(ArrayList<GoodsCategory> subclass) {
        this.subclass = subclass;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }


    /**
     * A banner picture of a category.
     */
    public static class Banner implements BaseModel {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

    }
}
