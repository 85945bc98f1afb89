/*
 * Holds one page of stores matched by name; each record carries only a store id and name as
 * strings, and the accessors store and return references.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A page of stores found by name.
 */
public class SearchStoreModel implements BaseModel {
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Both fields are strings and are null until set, so a picker showing storeName has to guard
     * against null.
     */
    public static class RecordsBean implements BaseModel {
        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
