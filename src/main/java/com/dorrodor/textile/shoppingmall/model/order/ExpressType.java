/*
 * Plain data holder for one shipping option that an order can use. It carries a description, a
 * type string, a logo reference, a money amount kept as text and three integer ids. Each field has
 * a getter and setter that store or return it with no checks or conversion.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

public class ExpressType implements BaseModel{
    private String description;

    private String express_type;

    private String logo;

    /**
     * Kept as text rather than a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    private String post_money;

    /**
     * The three int ids default to 0 until set, so an unset id cannot be told apart from an id of
     * 0.
     */
    private int shipping_express_id;

    private int store_id;

    private int transport_id;

    public String getDescription() {
        return description;
    }

    public String getExpress_type() {
        return express_type;
    }

    public String getLogo() {
        return logo;
    }

    public String getPost_money() {
        return post_money;
    }

    public int getShipping_express_id() {
        return shipping_express_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public int getTransport_id() {
        return transport_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPost_money(String post_money) {
        this.post_money = post_money;
    }

    public void setShipping_express_id(int shipping_express_id) {
        this.shipping_express_id = shipping_express_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setTransport_id(int transport_id) {
        this.transport_id = transport_id;
    }
}
