/*
 * Holds a search type string paired with an int type as a BaseModel; the string is fixed when the
 * object is built, while the int can also be changed later through its setter.
 */
package com.dorrodor.textile.shoppingmall.model.viewbean;

import com.jalrator.textile.common.model.BaseModel;

public class SearchTypeBean implements BaseModel {

    private String searchTypeStr;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int type;

    public SearchTypeBean(String searchTypeStr) {
        this.searchTypeStr = searchTypeStr;
    }

    public String getSearchTypeStr() {
        return searchTypeStr;
    }

    public void setSearchTypeStr(String searchTypeStr) {
        // Does not change the stored value; it is only set through the constructors.
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchTypeBean(String searchTypeStr, int type) {
        this.searchTypeStr = searchTypeStr;
        this.type = type;
    }
}
