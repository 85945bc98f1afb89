/*
 * Describes one goods video through id, URL, cover URL, size, play and download counts, store id
 * and colour name, each behind a plain getter and setter. Being Parcelable lets it be written
 * inside a GoodsDetail Parcel. writeToParcel and the Parcel constructor handle all eight fields in
 * the same order, and CREATOR links the two.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsVideo implements BaseModel, Parcelable {
    /*
    视频使用记录id
     */
    private String video_id;
    /*
    视频地址
     */
    private String video_url;
    /*
    视频大小，kb
     */
    private int video_size;
    /*
    播放次数
     */
    private int times_play;
    /*
    下载次数
     */
    private int times_download;
    /*
    视频封面地址
     */
    private String video_cover_url;
    private String store_id;
    /*
    颜色别名
     */
    private String color_name;

    /**
     * Leaves every String null and every count 0.
     */
    public GoodsVideo() {
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getTimes_download() {
        return times_download;
    }

    public void setTimes_download(int times_download) {
        this.times_download = times_download;
    }

    public int getVideo_size() {
        return video_size;
    }

    public void setVideo_size(int video_size) {
        this.video_size = video_size;
    }

    public int getTimes_play() {
        return times_play;
    }

    public void setTimes_play(int times_play) {
        this.times_play = times_play;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }


    /**
     * 0 means the written data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is two Strings, three ints, then three Strings. The Parcel constructor mirrors
     * this sequence, so reordering either side alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(video_id);
        parcel.writeString(video_url);
        parcel.writeInt(video_size);
        parcel.writeInt(times_play);
        parcel.writeInt(times_download);
        parcel.writeString(video_cover_url);
        parcel.writeString(store_id);
        parcel.writeString(color_name);
    }

    /**
     * Reads each value back at the position writeToParcel gave it; the constructor takes no flags.
     */
    protected GoodsVideo(Parcel in) {
        video_id = in.readString();
        video_url = in.readString();
        video_size = in.readInt();
        times_play = in.readInt();
        times_download = in.readInt();
        video_cover_url = in.readString();
        store_id = in.readString();
        color_name = in.readString();
    }

    /**
     * Android looks up this static field by name, including when GoodsDetail's readParcelable
     * rebuilds its video.
     */
    public static final Creator<GoodsVideo> CREATOR = new Creator<GoodsVideo>() {
        @Override
        public GoodsVideo createFromParcel(Parcel in) {
            return new GoodsVideo(in);
        }

        @Override
        public GoodsVideo[] newArray(int size) {
            return new GoodsVideo[size];
        }
    };
}
