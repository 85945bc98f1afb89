/*
 * Holds a ranking block with a title image URL, a subtitle and its link, a background value and a
 * list of Ranking entries. It can be sent through an Android Parcel, where the constructor that
 * takes a Parcel reads the fields back in exactly the order writeToParcel wrote them.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 主页排行榜模型
 */

public class RankingModel implements Parcelable, BaseModel {
    private String title_imgurl;
    private String subtitle;
    private String subtitle_href;
    private String background;
    /**
     * Parcelled as a typed list, so Ranking must expose a CREATOR; a null list is restored as
     * null, not as an empty list.
     */
    private ArrayList<Ranking> list;

    public RankingModel(){}

    public String getBackground() {
        return background;
    }

    public ArrayList<Ranking> getList() {
        return list;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle_href() {
        return subtitle_href;
    }

    public String getTitle_imgurl() {
        return title_imgurl;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setList(ArrayList<Ranking> list) {
        this.list = list;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitle_href(String subtitle_href) {
        this.subtitle_href = subtitle_href;
    }

    public void setTitle_imgurl(String title_imgurl) {
        this.title_imgurl = title_imgurl;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written first and the list last; a field added here must be added
        // at the same position in the reading constructor.
        dest.writeString(this.title_imgurl);
        dest.writeString(this.subtitle);
        dest.writeString(this.subtitle_href);
        dest.writeString(this.background);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads title_imgurl, subtitle, subtitle_href and background, then the list; any change in
     * order shifts every later value into the wrong field.
     */
    protected RankingModel(Parcel in) {
        this.title_imgurl = in.readString();
        this.subtitle = in.readString();
        this.subtitle_href = in.readString();
        this.background = in.readString();
        // Ranking.CREATOR rebuilds each element; writeTypedList stored no class names for it to
        // use.
        this.list = in.createTypedArrayList(Ranking.CREATOR);
    }

    public static final Creator<RankingModel> CREATOR = new Creator<RankingModel>() {
        @Override
        public RankingModel createFromParcel(Parcel source) {
            return new RankingModel(source);
        }

        @Override
        public RankingModel[] newArray(int size) {
            return new RankingModel[size];
        }
    };
}
