/*
 * Plain data holder for a store's details: counts, credit scores, contact fields, image paths and
 * int flags. Every field is private and reached only through a matching getter and setter pair.
 * The setters store values unchanged, with no validation or null check. Unset fields read back as
 * 0 for ints and null for Strings.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsDetailesStoreBean implements BaseModel {

    /**
     * Counts such as goods_total, store_collect and store_sales are ints, so reading them needs no
     * parsing, unlike the String credit fields.
     */
    private int goods_total;
    /**
     * These flags are ints rather than booleans, and the bean never maps them to true or false, so
     * callers compare the raw value.
     */
    private int is_certification;
    private int is_collect;
    private String sg_tag_img;
    private String site_id;
    private String store_address;
    private String store_application;
    private String store_avatar_path;
    private int store_collect;
    /**
     * store_credit is an int while the delivery, description and service credits are Strings, so
     * those three must be parsed before any arithmetic.
     */
    private int store_credit;
    private String store_deliverycredit;
    private String store_desccredit;
    /**
     * store_id is an int but site_id is a String, so comparing ids across types needs an explicit
     * conversion.
     */
    private int store_id;
    private String store_name;
    private String store_phone;
    private String store_qq;
    private String store_qq_group;
    private int store_sales;
    private String store_servicecredit;
    private String vx_path;
    private int year;

    public int getGoods_total() {
        return goods_total;
    }

    public int getIs_certification() {
        return is_certification;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public String getSg_tag_img() {
        return sg_tag_img;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_application() {
        return store_application;
    }

    public String getStore_avatar_path() {
        return store_avatar_path;
    }

    public int getStore_collect() {
        return store_collect;
    }

    public int getStore_credit() {
        return store_credit;
    }

    public String getStore_deliverycredit() {
        return store_deliverycredit;
    }

    public String getStore_desccredit() {
        return store_desccredit;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public String getStore_qq_group() {
        return store_qq_group;
    }

    public int getStore_sales() {
        return store_sales;
    }

    public String getStore_servicecredit() {
        return store_servicecredit;
    }

    public String getVx_path() {
        return vx_path;
    }

    public int getYear() {
        return year;
    }

    /**
     * Setters overwrite without checks, so a negative count or a null name is kept exactly as
     * given.
     */
    public void setGoods_total(int goods_total) {
        this.goods_total = goods_total;
    }

    public void setIs_certification(int is_certification) {
        this.is_certification = is_certification;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setSg_tag_img(String sg_tag_img) {
        this.sg_tag_img = sg_tag_img;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setStore_application(String store_application) {
        this.store_application = store_application;
    }

    public void setStore_avatar_path(String store_avatar_path) {
        this.store_avatar_path = store_avatar_path;
    }

    public void setStore_collect(int store_collect) {
        this.store_collect = store_collect;
    }

    public void setStore_credit(int store_credit) {
        this.store_credit = store_credit;
    }

    public void setStore_deliverycredit(String store_deliverycredit) {
        this.store_deliverycredit = store_deliverycredit;
    }

    public void setStore_desccredit(String store_desccredit) {
        this.store_desccredit = store_desccredit;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public void setStore_qq_group(String store_qq_group) {
        this.store_qq_group = store_qq_group;
    }

    public void setStore_sales(int store_sales) {
        this.store_sales = store_sales;
    }

    public void setStore_servicecredit(String store_servicecredit) {
        this.store_servicecredit = store_servicecredit;
    }

    public void setVx_path(String vx_path) {
        this.vx_path = vx_path;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
