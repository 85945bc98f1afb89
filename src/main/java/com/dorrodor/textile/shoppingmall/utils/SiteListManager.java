package com.dorrodor.textile.shoppingmall.utils;

import com.dorrodor.textile.shoppingmall.model.SiteListModel;

/**
 * Keeps the site list last fetched by the home page, for the site picker.
 */
public class SiteListManager {

    private static final SiteListManager INSTANCE = new SiteListManager();

    private SiteListModel siteListModel;

    public static SiteListManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null until the home page has fetched the site list.
     */
    public SiteListModel getSiteListModel() {
        return siteListModel;
    }

    public void setSiteListModel(SiteListModel siteListModel) {
        this.siteListModel = siteListModel;
    }
}
