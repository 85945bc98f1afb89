/*
 * A category tree node: a string id, a name and a list of child nodes of the same type, so the
 * tree can nest to any depth.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A store's own goods category.
 */
public class StoreGoodsCategory implements BaseModel {
    private String stc_id;
    private String stc_name;
    /**
     * A node has no children when this is null or empty, so code that walks the tree has to check
     * both.
     */
    private ArrayList<StoreGoodsCategory> subclass;

    public String getStc_id() {
        return stc_id;
    }

    public void setStc_id(String stc_id) {
        this.stc_id = stc_id;
    }

    public String getStc_name() {
        return stc_name;
    }

    public void setStc_name(String stc_name) {
        this.stc_name = stc_name;
    }

    public ArrayList<StoreGoodsCategory> getSubclass() {
        return subclass;
    }

    public void setSubclass(ArrayList<StoreGoodsCategory> subclass) {
        this.subclass = subclass;
    }
}
