/*
 * Holds a store's header data: id, avatar, name, contact icons and links, info tags, goods tags, a
 * collection count and a followed flag. The flag is kept as an int: getIscollection and
 * setIscollection use the raw number, while isFollow and setFollow give a boolean view of it.
 * StoreInfoTag is the entry type of the info tag list.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreDetail implements BaseModel {
    private String store_id = "";
    private String store_avatar = "";
    private String store_name = "";
    /**
     * The two lists have no default and stay null until set, unlike the text fields, which start
     * as "".
     */
    private ArrayList<StoreInfoTag> store_infos;
    private ArrayList<GoodsTag> store_tags;
    private String store_tel = "";
    private String store_tel_icon = "";
    private String store_qq_icon = "";
    private String store_qq_href = "";
    private String store_weixin_icon = "";
    private String store_weixin_href = "";// "1"
    /**
     * Count kept as an int and 0 until set; changing the followed flag does not change it.
     */
    private int collections; // 收藏
    private String store_otherinfo = "";
    /**
     * Any nonzero value counts as followed, so setIscollection(2) makes isFollow return true,
     * while setFollow only ever stores 1 or 0.
     */
    private int iscollection;// 是否已经关注

    public StoreDetail() {
    }

    /**
     * A single info tag made of an icon and a content text, both "" until set.
     */
    public static class StoreInfoTag implements BaseModel {
        private String icon = "";
        private String content = "";//"实名认证"

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public int getCollections() {
        return collections;
    }

    public int getIscollection() {
        return iscollection;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_id() {
        return store_id;
    }

    public ArrayList<StoreInfoTag> getStore_infos() {
        return store_infos;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_otherinfo() {
        return store_otherinfo;
    }

    public String getStore_qq_href() {
        return store_qq_href;
    }

    public String getStore_qq_icon() {
        return store_qq_icon;
    }

    public ArrayList<GoodsTag> getStore_tags() {
        return store_tags;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public String getStore_tel_icon() {
        return store_tel_icon;
    }

    public String getStore_weixin_href() {
        return store_weixin_href;
    }

    public String getStore_weixin_icon() {
        return store_weixin_icon;
    }

    public boolean isFollow() {
        // Tests for nonzero rather than for 1, matching the rule on the field.
        return iscollection != 0;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }

    /**
     * Takes a Boolean object; passing null throws NullPointerException when it is unboxed.
     */
    public void setFollow(Boolean follow) {
        this.iscollection = follow ? 1 : 0;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_infos(ArrayList<StoreInfoTag> store_infos) {
        this.store_infos = store_infos;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_otherinfo(String store_otherinfo) {
        this.store_otherinfo = store_otherinfo;
    }

    public void setStore_qq_href(String store_qq_href) {
        this.store_qq_href = store_qq_href;
    }

    public void setStore_qq_icon(String store_qq_icon) {
        this.store_qq_icon = store_qq_icon;
    }

    public void setStore_tags(ArrayList<GoodsTag> store_tags) {
        this.store_tags = store_tags;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public void setStore_tel_icon(String store_tel_icon) {
        this.store_tel_icon = store_tel_icon;
    }

    public void setStore_weixin_href(String store_weixin_href) {
        this.store_weixin_href = store_weixin_href;
    }

    public void setStore_weixin_icon(String store_weixin_icon) {
        this.store_weixin_icon = store_weixin_icon;
    }
}
