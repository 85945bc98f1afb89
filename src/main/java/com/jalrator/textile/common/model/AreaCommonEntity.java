/*
 * Node of an area tree that a loop view can show through LoopData.getName. Its child nodes are
 * read from the JSON key "children" into subList.
 */
package com.jalrator.textile.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.android.framework.ui.loopview.LoopData;

import java.util.ArrayList;

public class AreaCommonEntity implements BaseModel, LoopData {
    public String id;
    public String name;
    public String code;

    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    @JSONField(name = "children")
    private ArrayList<AreaCommonEntity> subList;

    public ArrayList<AreaCommonEntity> getSubList() {
        // A null list yields a new empty list on each call, so items added to the returned list
        // are not stored.
        return subList == null ? new ArrayList<AreaCommonEntity>() : subList;
    }

    public void setSubList(ArrayList<AreaCommonEntity> subList) {
        this.subList = subList;
    }
}
