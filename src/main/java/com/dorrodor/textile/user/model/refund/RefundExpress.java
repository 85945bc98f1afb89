package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An express company a return can be sent with.
 */
public class RefundExpress implements BaseModel {
    private String express_name;

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }
}
