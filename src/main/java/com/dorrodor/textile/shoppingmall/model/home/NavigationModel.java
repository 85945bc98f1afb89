/*
 * Wraps a list of Navigation entries, stored under the field name icon, behind a plain getter and
 * setter.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class NavigationModel implements BaseModel {

    private ArrayList<Navigation> icon;

    public ArrayList<Navigation> getIcon() {
        return icon;
    }

    public void setIcon(ArrayList<Navigation> icon) {
        this.icon = icon;
    }
}
