/*
 * Wraps a single ErpRefundDetailModel under the name data; getData returns null until setData is
 * called.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class ErpRefundDetailOutModel implements BaseModel {

    private ErpRefundDetailModel data;

    public ErpRefundDetailModel getData() {
        return data;
    }

    public void setData(ErpRefundDetailModel data) {
        this.data = data;
    }
}
