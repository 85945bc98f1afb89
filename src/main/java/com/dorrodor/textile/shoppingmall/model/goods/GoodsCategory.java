/*
 * Holds a category node: gc_id, gc_name, an href, a list of child GoodsCategory nodes and a list
 * of Banner objects from the home package.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A goods category with its subcategories and banners.
 */
public class GoodsCategory implements BaseModel {
    private String gc_id;
    private String gc_name;
    /**
     * Same type as the enclosing class, so categories form a tree; nothing here limits its depth,
     * and a leaf may hold null here.
     */
    private ArrayList<GoodsCategory> subclass;
    private ArrayList<Banner> banners;
    private String href;

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public ArrayList<GoodsCategory> getSubclass() {
        return subclass;
    }

    public void setSubclass(ArrayList<GoodsCategory> subclass) {
        this.subclass = subclass;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }
}
