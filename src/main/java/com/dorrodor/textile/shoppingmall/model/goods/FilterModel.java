package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * A goods list filter: the request parameter it sets (key), its title (value) and its choices,
 * each a value to send (key) and its label (value).
 */
public class FilterModel implements BaseModel {
    private String key;
    private String value;
    private ArrayList<Item> subitems;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<Item> getSubitems() {
        return subitems;
    }

    public void setSubitems(ArrayList<Item> subitems) {
        this.subitems = subitems;
    }

    public static class Item implements BaseModel {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
