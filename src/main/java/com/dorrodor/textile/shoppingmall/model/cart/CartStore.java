/*
 * Models one store in the cart with its goods, vouchers and all-checked flag, plus public
 * positions that map list positions to the store. contains tests whether a position falls in the
 * inclusive range from startPosition to endPosition, and the flag is an int that setAllchecked
 * writes raw and setCheckedAll writes as 1 or 0.
 */
package com.dorrodor.textile.shoppingmall.model.cart;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CartStore implements BaseModel {
    public int startPosition;
    public int storePosition;
    /**
     * Starts at -1 so that, with startPosition at its default 0, contains returns false for every
     * position until endPosition is assigned.
     */
    public int endPosition = -1;
    private String activitys;
    private ArrayList<CartGoods> goods_list;
    private String store_avatar;
    private String store_href;
    private String store_id;
    private String store_name;
    private int ishavevoucher;
    private boolean is_daifa;
    private ArrayList<String> vouchers;
    //购物车页面全选标识 1全选  0未选中
    private int allchecked;

    public CartStore() {
    }

    /**
     * Both ends are included: with startPosition 3 and endPosition 5, positions 3, 4 and 5 give
     * true and 6 gives false.
     */
    public boolean contains(int position) {
        return startPosition <= position && position <= endPosition;
    }

    public String getActivitys() {
        return activitys;
    }

    public int getAllchecked() {
        return allchecked;
    }

    public ArrayList<CartGoods> getGoods_list() {
        return goods_list;
    }

    public int getIshavevoucher() {
        return ishavevoucher;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_href() {
        return store_href;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public ArrayList<String> getVouchers() {
        return vouchers;
    }

    /**
     * Any nonzero value, not just 1, reads as checked.
     */
    public boolean isAllChecked() {
        return allchecked != 0;
    }

    public boolean isIs_daifa() {
        return is_daifa;
    }

    public void setActivitys(String activitys) {
        this.activitys = activitys;
    }

    public void setAllchecked(int allchecked) {
        this.allchecked = allchecked;
    }

    /**
     * checked is unboxed, so it must not be null; true stores 1 and false stores 0.
     */
    public void setCheckedAll(Boolean checked) {
        this.allchecked = checked?1:0;
    }

    public void setGoods_list(ArrayList<CartGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setIs_daifa(boolean is_daifa) {
        this.is_daifa = is_daifa;
    }

    public void setIshavevoucher(int ishavevoucher) {
        this.ishavevoucher = ishavevoucher;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public void setStore_href(String store_href) {
        this.store_href = store_href;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setVouchers(ArrayList<String> vouchers) {
        this.vouchers = vouchers;
    }

}
