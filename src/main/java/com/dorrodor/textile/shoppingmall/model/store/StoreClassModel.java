/*
 * Holds two lists with no link between them: store goods classes, each an id and a name as
 * strings, and date groups, each a year string with a list of strings. Each accessor only stores
 * or returns the reference, so both lists are null until set, and a caller that edits a returned
 * list edits this model's list.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Store goods classes and the months goods were added in.
 */
public class StoreClassModel implements BaseModel {
    private List<StoreClassBean> store_class;
    private ArrayList<DateClassBean> date_class;

    public List<StoreClassBean> getStore_class() {
        return store_class;
    }

    public void setStore_class(List<StoreClassBean> store_class) {
        this.store_class = store_class;
    }

    public ArrayList<DateClassBean> getDate_class() {
        return date_class;
    }

    public void setDate_class(ArrayList<DateClassBean> date_class) {
        this.date_class = date_class;
    }

    /**
     * Ids are held as text, so "07" and "7" are different ids and must be compared with equals,
     * not as numbers.
     */
    public static class StoreClassBean implements BaseModel {
        private String stc_id;
        private String stc_name;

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
    }

    /**
     * The year is text too; list holds the entries under that year in the order they were set.
     */
    public static class DateClassBean implements BaseModel {
        private String year;
        private List<String> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
