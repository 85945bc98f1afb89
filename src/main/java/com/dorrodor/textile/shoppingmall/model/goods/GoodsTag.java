/*
 * Holds the display settings of one tag (its text, three colour strings and a link) as plain
 * private fields, each with a getter and setter; nothing is checked or derived.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A tag shown on goods and stores.
 */
public class GoodsTag implements BaseModel {
    private String tagname;
    /**
     * The three colour fields are stored exactly as given, with no parsing or format check here.
     */
    private String fontcolor;
    private String bordercolor;
    private String bgcolor;
    private String href;

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public String getBordercolor() {
        return bordercolor;
    }

    public void setBordercolor(String bordercolor) {
        this.bordercolor = bordercolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
