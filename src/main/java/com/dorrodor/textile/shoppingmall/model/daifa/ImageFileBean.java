/*
 * Holds one image as two string names, the full name and a thumbnail name. They are set and read
 * independently, and neither is derived from the other.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

public class ImageFileBean implements BaseModel{
    private String name;
    private String thumb_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb_name() {
        return thumb_name;
    }

    public void setThumb_name(String thumb_name) {
        this.thumb_name = thumb_name;
    }
}
