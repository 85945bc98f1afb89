/*
 * Holds an ac_id and ac_name pair as strings, both null until set, with getters and setters;
 * nothing here checks the id's form.
 */
package com.dorrodor.textile.shoppingmall.model.article;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An article category (tab of the article screen).
 */
public class ArticleCategory implements BaseModel {
    private String ac_id;
    private String ac_name;

    public String getAc_id() {
        return ac_id;
    }

    public void setAc_id(String ac_id) {
        this.ac_id = ac_id;
    }

    public String getAc_name() {
        return ac_name;
    }

    public void setAc_name(String ac_name) {
        this.ac_name = ac_name;
    }
}
