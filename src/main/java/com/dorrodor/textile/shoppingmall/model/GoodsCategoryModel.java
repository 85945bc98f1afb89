/*
 * Wraps a list of CategoryListBean rows, each a gc_id, a gc_name and a check flag, so a filter can
 * show category names and remember which are ticked.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Goods categories of the week-goods filter.
 */
public class GoodsCategoryModel implements BaseModel {
    /**
     * Null until set; the getter returns this list itself, so toggling check on its rows changes
     * the state held here.
     */
    private ArrayList<CategoryListBean> category_list;

    public ArrayList<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(ArrayList<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    public static class CategoryListBean implements BaseModel {
        private String gc_id;
        private String gc_name;
        /**
         * False by default for each new row.
         */
        private boolean check;

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
