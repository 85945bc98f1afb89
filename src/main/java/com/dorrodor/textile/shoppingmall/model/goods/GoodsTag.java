package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A tag shown on goods or stores: its name, colours and href.
 */
public class GoodsTag implements BaseModel {

    private String tagname;
    private String fontcolor;
    private String bordercolor;
    private String bgcolor;
    private String href;

    public String getTagname() {
        return tagname;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getBordercolor() {
        return bordercolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getHref() {
        return href;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public void setBordercolor(String bordercolor) {
        this.bordercolor = bordercolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setHref(String href) {
        this.href = href;
    }

}
