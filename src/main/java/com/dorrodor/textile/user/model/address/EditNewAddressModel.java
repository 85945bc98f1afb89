/*
 * Carries a single do_id string that is stored and returned unchanged and is null until it is set.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

public class EditNewAddressModel implements BaseModel {

    private String do_id;

    public String getDo_id() {
        return do_id;
    }

    public void setDo_id(String do_id) {
        this.do_id = do_id;
    }
}
