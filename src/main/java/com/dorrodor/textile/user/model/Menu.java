/*
 * Carries one menu entry as five plain fields that the getters return unchanged. It has no logic
 * of its own; MenuModel keeps lists of these entries as its content and subcontent.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of a user-centre menu: title, icon, title colour, badge number and href.
 */
public class Menu implements BaseModel {

    private String title;
    private String icon;
    private String fontcolor;
    /**
     * num is a primitive int, so an entry whose badge number was never set reads back as 0 rather
     * than null.
     */
    private int num;
    private String href;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public int getNum() {
        return num;
    }

    public String getHref() {
        return href;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
