/*
 * Holds one page of packaging gifts as raw maps from key to object, so nothing is typed and each
 * value has to be cast by the reader.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.Map;

/**
 * A page of packaging gifts.
 */
public class PackagingGiftsModel implements BaseModel {
    private ArrayList<Map<String,Object>> records;

    public ArrayList<Map<String,Object>> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<Map<String,Object>> records) {
        this.records = records;
    }
}
