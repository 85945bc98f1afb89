/*
 * View model for one site type that can be filled from server fields through setters, or locally
 * through the six-argument constructor, which also sets iconRes and isLocalData. getSite_nameFm
 * derives a display name by appending a suffix to site_name.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class SiteTypeViewModel implements BaseModel{


    private String icon_url;
    private String site_desc;
    private int site_id;
    private String site_name;
    private String site_title;
    private int iconRes;

    public boolean isLocalData() {
        return isLocalData;
    }

    public void setLocalData(boolean localData) {
        isLocalData = localData;
    }

    /**
     * Declared after its accessors; defaults to false for the no-argument constructor.
     */
    private boolean isLocalData;

    public SiteTypeViewModel() {

    }

    /**
     * Parameter order differs from field order: site_title comes first, then site_name. icon_url
     * is not set here and stays null, so such instances carry only iconRes for their icon.
     */
    public SiteTypeViewModel(String site_title, String site_name, String site_desc, int site_id, int iconRes, boolean isLocalData) {
        this.site_name = site_name;
        this.site_title = site_title;
        this.site_desc = site_desc;
        this.site_id = site_id;
        this.iconRes = iconRes;
        this.isLocalData = isLocalData;
    }


    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getSite_desc() {
        return site_desc;
    }

    public int getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }

    /**
     * Concatenates directly, so a null site_name yields the text null followed by the suffix
     * rather than throwing.
     */
    public String getSite_nameFm() {
        return site_name + "站";
    }

    public String getSite_title() {
        return site_title;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setSite_desc(String site_desc) {
        this.site_desc = site_desc;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSite_title(String site_title) {
        this.site_title = site_title;
    }

}
