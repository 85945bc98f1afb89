/*
 * Holds a shopping cart: its store groups as CartStore entries, the item count, the total price
 * text, an order URL and the all-checked flag kept as an int.
 */
package com.dorrodor.textile.shoppingmall.model.cart;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CartModel implements BaseModel {

    private ArrayList<CartStore> cart_list;
    private int cartnums;
    private String description;
    private int isAllChecked;
    private String order_url;
    /**
     * Starts as an empty string so getSumprice returns "" rather than null until set;
     * setSumprice(null) can still make it null.
     */
    private String sumprice = "";

    public CartModel() {
    }

    public ArrayList<CartStore> getCart_list() {
        return cart_list;
    }

    public int getCartnums() {
        return cartnums;
    }

    public String getDescription() {
        return description;
    }

    public int getIsAllChecked() {
        return isAllChecked;
    }

    public String getOrder_url() {
        return order_url;
    }

    public String getSumprice() {
        return sumprice;
    }

    /**
     * True only for the value 1; any other value, including 2, counts as not all checked, whereas
     * CartStore.isAllChecked treats every nonzero value as checked.
     */
    public boolean isCheckedAll() {
        return isAllChecked == 1;
    }

    public void setCart_list(ArrayList<CartStore> cart_list) {
        this.cart_list = cart_list;
    }

    public void setCartnums(int cartnums) {
        this.cartnums = cartnums;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAllChecked(int isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public void setSumprice(String sumprice) {
        this.sumprice = sumprice;
    }
}
