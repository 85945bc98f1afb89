package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of a mine-page menu.
 */
public class Menu implements BaseModel {
    private String title;
    private String icon;
    private String href;
    private String num;
    private String fontcolor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }
}
