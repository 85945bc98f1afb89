/*
 * Two filter sources for a store list: a map from numeric id to label text, and a list of classes,
 * each a long id with a name. The accessors only store and return references; nothing is copied or
 * validated.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

import com.jalrator.textile.common.model.BaseModel;
import java.util.HashMap;
import java.util.List;

/**
 * Store list filters: applications by id and store classes.
 */
public class StoreFilterModelNew implements BaseModel {
    /**
     * A HashMap keeps no stable order, so options built from it can come out in any order. Its
     * keys are boxed Long, so get(5) with an int literal boxes to Integer and finds nothing; use
     * 5L.
     */
    private HashMap<Long,String> store_application;
    private List<StoreClassBean> store_class;

    public HashMap<Long,String> getStore_application() {
        return store_application;
    }

    public void setStore_application(HashMap<Long,String> store_application) {
        this.store_application = store_application;
    }

    public List<StoreClassBean> getStore_class() {
        return store_class;
    }

    public void setStore_class(List<StoreClassBean> store_class) {
        this.store_class = store_class;
    }

    public static class StoreClassBean implements BaseModel {
        private long sc_id;
        private String sc_name;

        public long getSc_id() {
            return sc_id;
        }

        public void setSc_id(long sc_id) {
            this.sc_id = sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }
    }
}
