/*
 * Records one chosen sub-spec with its parent category id, index and name, and matches it against
 * spec entries by sub-spec id alone.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * 用户选择的商品规格
 */

public class GoodsSpecSelected implements BaseModel {

    public String categoryId;//父规格ID

    public int categoryIndex;//父规格位置

    public String categoryName;//父规格名称
    /**
     * Neither constructor sets this field, so it stays false unless assigned directly.
     */
    public boolean isColor;//记录是否是家族色规格
    public String specId;//子规格ID

    public String specName;//子规格名称

    public GoodsSpecSelected() {
        super();
    }

    /**
     * This is an overload, not an override of Object.equals(Object), so collections still compare
     * instances by identity. It matches on specId only, and a null argument gives false.
     */
    public boolean equals(GoodsSpec specInfo) {
        if (specInfo != null) {
            return StringUtil.isEqual(specId, specInfo.getSpec_valueid());
        } else {
            return false;
        }

    }

    /**
     * The same id-only match, here against a ChildSpecBean's sp_value_id.
     */
    public boolean equals(NewGoodsSpecModel.ParentSpecBean.ChildSpecBean specInfo) {
        if (specInfo != null) {
            return StringUtil.isEqual(specId, specInfo.getSp_value_id());
        } else {
            return false;
        }

    }

    public GoodsSpecSelected(String categoryId, int categoryIndex, String categoryName, String specId, String specName) {
        this.categoryId = categoryId;
        this.categoryIndex = categoryIndex;
        this.categoryName = categoryName;
        this.specId = specId;
        this.specName = specName;
    }
}
