/*
 * Wraps one ErpRefundListModel page under the name data; getData returns null until setData runs.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class ErpRefundListOutModel implements BaseModel {

    private ErpRefundListModel data;

    public ErpRefundListModel getData() {
        return data;
    }

    public void setData(ErpRefundListModel data) {
        this.data = data;
    }
}
