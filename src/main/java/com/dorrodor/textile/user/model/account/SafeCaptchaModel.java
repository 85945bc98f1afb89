/*
 * Pairs an image string with a unique code string, each set and read back unchanged; unique_code
 * is declared last, after its accessors, which Java allows.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class SafeCaptchaModel implements BaseModel {
    private String img;

    public String getImg() {
        return img;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    private String unique_code;
}
