/*
 * Carries one block of content: a name, a code, an intro text, a list of AdvListModel entries and
 * a list of DefaultBeanX entries holding an image and a link. The outer class and its nested
 * DefaultBeanX can both be passed through an Android Parcel. Each side writes its fields in a
 * fixed order and reads them back in that same order through its CREATOR. The two lists use
 * different Parcel calls, so they come back with different null behaviour.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PopularityModel implements BaseModel,Parcelable {

    private String ap_name;
    private String ap_code;
    private String ap_intro;
    /**
     * Parcelled with writeList and readList, so every element is written together with its type
     * information.
     */
    private ArrayList<AdvListModel> adv_list;
    /**
     * Parcelled as a typed list, so no class name is written per element and DefaultBeanX.CREATOR
     * rebuilds each entry.
     */
    private ArrayList<DefaultBeanX> default_content;

    public PopularityModel(){}

    /**
     * Returns the same static CREATOR field that Android looks up by reflection; it adds no second
     * path for unparcelling.
     */
    public static Creator<PopularityModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<AdvListModel> getAdv_list() {
        return adv_list;
    }

    public String getAp_code() {
        return ap_code;
    }

    public String getAp_intro() {
        return ap_intro;
    }

    public String getAp_name() {
        return ap_name;
    }

    public ArrayList<DefaultBeanX> getDefault_content() {
        return default_content;
    }

    public void setAdv_list(ArrayList<AdvListModel> adv_list) {
        this.adv_list = adv_list;
    }

    public void setAp_code(String ap_code) {
        this.ap_code = ap_code;
    }

    public void setAp_intro(String ap_intro) {
        this.ap_intro = ap_intro;
    }

    public void setAp_name(String ap_name) {
        this.ap_name = ap_name;
    }

    public void setDefault_content(ArrayList<DefaultBeanX> default_content) {
        this.default_content = default_content;
    }

    /**
     * A pair of strings, bg_img and adv_url, that are public fields and also have accessors; its
     * parcel layout is bg_img first, then adv_url.
     */
    public static class DefaultBeanX implements BaseModel,Parcelable{
        public String bg_img;
        public String adv_url;

        public DefaultBeanX() {
        }

        public String getAdv_url() {
            return adv_url;
        }

        public String getBg_img() {
            return bg_img;
        }

        public void setAdv_url(String adv_url) {
            this.adv_url = adv_url;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.bg_img);
            dest.writeString(this.adv_url);
        }

        /**
         * Reads in the same order writeToParcel writes; swapping the two lines would put the image
         * value into adv_url and the link into bg_img.
         */
        protected DefaultBeanX(Parcel in) {
            this.bg_img = in.readString();
            this.adv_url = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        public static final Creator<DefaultBeanX> CREATOR = new Creator<DefaultBeanX>() {
            @Override
            public DefaultBeanX createFromParcel(Parcel source) {
                return new DefaultBeanX(source);
            }

            @Override
            public DefaultBeanX[] newArray(int size) {
                return new DefaultBeanX[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Parcel data carries no field names, so the constructor below must read these values in
        // this exact order: name, code, intro, adv_list, default_content. A new field has to go in
        // at the same position in both places.
        dest.writeString(ap_name);
        dest.writeString(ap_code);
        dest.writeString(ap_intro);
        // writeList must be paired with readList on the reading side; the typed-list read used on
        // the next line would misread these bytes.
        dest.writeList(adv_list);
        dest.writeTypedList(default_content);
    }

    protected PopularityModel(Parcel in) {
        this.ap_name = in.readString();
        this.ap_code = in.readString();
        this.ap_intro = in.readString();
        // The list is created before readList because readList appends into an existing list, so
        // adv_list is never null after unparcelling.
        this.adv_list = new ArrayList<AdvListModel>();
        in.readList(this.adv_list, AdvListModel.class.getClassLoader());
        // Unlike adv_list, this stays null when a null list was written, because
        // createTypedArrayList returns null for a missing list.
        this.default_content = in.createTypedArrayList(DefaultBeanX.CREATOR);

    }

    public static final Creator<PopularityModel> CREATOR = new Creator<PopularityModel>() {
        @Override
        public PopularityModel createFromParcel(Parcel source) {
            return new PopularityModel(source);
        }

        @Override
        public PopularityModel[] newArray(int size) {
            return new PopularityModel[size];
        }
    };
}
