/*
 * Holds a banner height string and three lists (Banner items, TemplateModel specials and
 * Navigation entries), each read and written through a plain getter and setter pair.
 */
package com.dorrodor.textile.shoppingmall.model.fabric;

import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FabricModel implements BaseModel{
    /**
     * Starts as an empty string, so getBannerheight returns a non-null value until null is set.
     * The three lists stay null until their setters run.
     */
    private String bannerheight = "";
    private ArrayList<Banner> banners;
    private ArrayList<TemplateModel> specials;

    public String getBannerheight() {
        return bannerheight;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<TemplateModel> getSpecials() {
        return specials;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show in this model.
     */
    public ArrayList<Navigation> getStore_navigation() {
        return store_navigation;
    }

    public void setBannerheight(String bannerheight) {
        this.bannerheight = bannerheight;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public void setSpecials(ArrayList<TemplateModel> specials) {
        this.specials = specials;
    }

    public void setStore_navigation(ArrayList<Navigation> store_navigation) {
        this.store_navigation = store_navigation;
    }

    private ArrayList<Navigation> store_navigation;
}
