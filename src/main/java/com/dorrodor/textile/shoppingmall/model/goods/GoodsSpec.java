package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class GoodsSpec implements BaseModel {

    public String getSpec_valueid() {

        return spec_valueid;
    }


    public void setSpec_valueid(String spec_valueid) {
        this.spec_valueid = spec_valueid;
    }

    public String spec_valueid;

    public String getSpec_value() {
        return spec_value;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String spec_value;

    public String ischecked;

    /**
     * The checked state comes from StringUtil.isEqual applied to the string ischecked and "1"; no
     * boolean field backs it.
     */
    public boolean isChekced() {
        return StringUtil.isEqual(ischecked, "1");
    }
}
