/*
 * Holds three String values with getters and setters and no logic. Each value is null until set,
 * and the setters store whatever they are given without checks.
 */
package com.dorrodor.textile.model;

import com.jalrator.textile.common.model.BaseModel;

public class UserModel implements BaseModel {

    private String adv_type;
    private String direct_url;
    private String sid;

    public String getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public void setDirect_url(String direct_url) {
        this.direct_url = direct_url;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
