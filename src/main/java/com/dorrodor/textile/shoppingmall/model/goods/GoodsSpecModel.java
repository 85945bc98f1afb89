/*
 * Describes one spec group: an id, a title, a list of GoodsSpec values and an index. The public
 * fields and the getter and setter pairs reach the same storage, and the list is stored and
 * returned by reference, with no bounds check on index.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsSpecModel implements BaseModel {

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_title() {
        return spec_title;
    }

    public void setSpec_title(String spec_title) {
        this.spec_title = spec_title;
    }

    public ArrayList<GoodsSpec> getSpec_values() {
        return spec_values;
    }

    public void setSpec_values(ArrayList<GoodsSpec> spec_values) {
        this.spec_values = spec_values;
    }

    public int index;//在规格组合中的第几个
    public String spec_id;
    public String spec_title;

    public ArrayList<GoodsSpec> spec_values;
}
