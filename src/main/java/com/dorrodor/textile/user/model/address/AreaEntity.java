/*
 * Describes one node in a nested area tree whose children come from the JSON key children, which
 * fastjson maps onto subList.
 */
package com.dorrodor.textile.user.model.address;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.android.framework.ui.loopview.LoopData;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AreaEntity implements BaseModel, LoopData {
    public String id;
    public String name;
    public int index = 0;
    @JSONField(name = "children")
    private ArrayList<AreaEntity> subList;

    public String getName() {
        return name;
    }

    /**
     * A null subList yields a fresh empty list, so callers can loop over children without a null
     * check, but anything added to that list is not kept on this entity.
     */
    public ArrayList<AreaEntity> getSubList() {
        if (subList == null) {
            return new ArrayList<>();
        }
        return subList;
    }

    public void setSubList(ArrayList<AreaEntity> subList) {
        this.subList = subList;
    }

}
