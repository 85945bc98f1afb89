package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.List;

/**
 * Goods categories of the new-goods screen.
 */
public class CategoryDataModel implements BaseModel {
    private List<CategoryModel> cates;

    public List<CategoryModel> getCates() {
        return cates;
    }

    public void setCates(List<CategoryModel> cates) {
        this.cates = cates;
    }
}
