/*
 * Holds one occupation choice as a display name paired with a code, both strings kept as given.
 */
package com.dorrodor.textile.user.model.realnameauth;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An occupation of the picker.
 */
public class OccupationModel implements BaseModel {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
