/*
 * Describes one home-page template section. It holds a type string, title and layout strings, a
 * link, a numeric item margin, a background colour, a list of Template items, and a subtitle,
 * discount, image, background image and description. getItemMargin turns the float margin into a
 * whole number for callers, while getItemmargin returns the raw value. Parcelling writes fifteen
 * values in a fixed order that mixes strings, one float and one typed list. The Parcel constructor
 * must read them back in exactly that order.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 首页模板模型
 */

public class TemplateModel implements Parcelable, BaseModel {
    /**
     * Kept as a raw string; this class does not check it against any fixed set of values.
     */
    private String templatetype;
    private String title;
    private String title_marginleft;
    /**
     * Layout values such as this one, rowheight and rowWidth are stored as strings and are not
     * converted to numbers anywhere in this class.
     */
    private String margintop;
    private String rowheight;
    private String rowWidth;
    private String href;
    /**
     * Defaults to 0.5, which getItemMargin rounds up to 1 when the value is never set.
     */
    private float itemmargin = 0.5f;
    /**
     * Starts as an empty string rather than null, but setBgcolor can still store null, and a
     * parcel round trip keeps whichever value was set.
     */
    private String bgcolor = "";
    /**
     * A list of Template items parcelled as a typed list, so each item's own nested items travel
     * with it.
     */
    private ArrayList<Template> specialitems;
    private String sub_title;
    private String discount;
    private String imageurl;
    private String bg_image;
    private String desc;

    public TemplateModel(){}

    public String getBg_image() {
        return bg_image;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getHref() {
        return href;
    }

    public String getImageurl() {
        return imageurl;
    }

    /**
     * Rounds the margin up to an int, and returns 1 for any negative value. Examples: 0.5 becomes
     * 1, 2.0 becomes 2, 2.1 becomes 3, 0 becomes 0, and -3 becomes 1. NaN passes the negative
     * check, and casting it gives 0. Values beyond the int range are clamped to Integer.MAX_VALUE
     * by the cast.
     */
    public int getItemMargin() {
        if (itemmargin < 0){
            return 1;
        }
        return (int)Math.ceil((double)itemmargin);
    }

    /**
     * Returns the stored float unchanged, including negative or fractional values that
     * getItemMargin would alter.
     */
    public float getItemmargin() {
        return itemmargin;
    }

    public String getMargintop() {
        return margintop;
    }

    public String getRowWidth() {
        return rowWidth;
    }

    public String getRowheight() {
        return rowheight;
    }

    public ArrayList<Template> getSpecialitems() {
        return specialitems;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTemplatetype() {
        return templatetype;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_marginleft() {
        return title_marginleft;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setItemmargin(float itemmargin) {
        this.itemmargin = itemmargin;
    }

    public void setMargintop(String margintop) {
        this.margintop = margintop;
    }

    public void setRowWidth(String rowWidth) {
        this.rowWidth = rowWidth;
    }

    public void setRowheight(String rowheight) {
        this.rowheight = rowheight;
    }

    public void setSpecialitems(ArrayList<Template> specialitems) {
        this.specialitems = specialitems;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTemplatetype(String templatetype) {
        this.templatetype = templatetype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_marginleft(String title_marginleft) {
        this.title_marginleft = title_marginleft;
    }



    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templatetype);
        dest.writeString(this.title);
        dest.writeString(this.title_marginleft);
        dest.writeString(this.margintop);
        dest.writeString(this.rowheight);
        dest.writeString(this.rowWidth);
        dest.writeString(this.href);
        // The float sits between strings in the byte stream, so it must be read with readFloat at
        // the same position; reading it as a string would misalign every later field.
        dest.writeFloat(this.itemmargin);
        dest.writeString(this.bgcolor);
        // The typed list also sits in the middle of the field sequence; sub_title and the fields
        // after it are read only after the whole list.
        dest.writeTypedList(this.specialitems);
        dest.writeString(this.sub_title);
        dest.writeString(this.discount);
        dest.writeString(this.imageurl);
        dest.writeString(this.bg_image);
        dest.writeString(this.desc);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. A field added or moved on one
     * side only would shift all later values into the wrong fields.
     */
    protected TemplateModel(Parcel in) {
        this.templatetype = in.readString();
        this.title = in.readString();
        this.title_marginleft = in.readString();
        this.margintop = in.readString();
        this.rowheight = in.readString();
        this.rowWidth = in.readString();
        this.href = in.readString();
        // Restores the raw float, so a negative margin survives the round trip and is handled only
        // when getItemMargin is called.
        this.itemmargin = in.readFloat();
        this.bgcolor = in.readString();
        this.specialitems = in.createTypedArrayList(Template.CREATOR);
        this.sub_title = in.readString();
        this.discount = in.readString();
        this.imageurl = in.readString();
        this.bg_image = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<TemplateModel> CREATOR = new Creator<TemplateModel>() {
        @Override
        public TemplateModel createFromParcel(Parcel source) {
            return new TemplateModel(source);
        }

        @Override
        public TemplateModel[] newArray(int size) {
            return new TemplateModel[size];
        }
    };
}
