/*
 * Models a titled block of article headlines as an outer ArticleModel holding a list of
 * ArticleItem, with both levels Parcelable so the whole block can travel in a Bundle or Intent.
 * The outer parcel form writes the title and then hands the list to writeTypedList, which calls
 * each item's writeToParcel; reading reverses this through ArticleItem.CREATOR. Each item is
 * written as article_id, article_title, href and read back in that same order.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The titled article headlines block of the home and store pages.
 */
public class ArticleModel implements Parcelable, BaseModel {

    private String title;
    private ArrayList<ArticleItem> list;

    public ArticleModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ArticleItem> getList() {
        return list;
    }

    public void setList(ArrayList<ArticleItem> list) {
        this.list = list;
    }

    public static final Creator<ArticleModel> CREATOR = new Creator<ArticleModel>() {
        @Override
        public ArticleModel createFromParcel(Parcel source) {
            return new ArticleModel(source);
        }

        @Override
        public ArticleModel[] newArray(int size) {
            return new ArticleModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeTypedList records the size first, or -1 for a null list, so a null list comes back
        // as null rather than empty; a list of two items writes 2 and then each item's three
        // strings.
        dest.writeTypedList(this.list);
    }

    protected ArticleModel(Parcel in) {
        this.title = in.readString();
        // Must use ArticleItem.CREATOR and must come after the title read to match the write
        // order; reading in any other order would misalign the parcel.
        this.list = in.createTypedArrayList(ArticleItem.CREATOR);
    }

    public static class ArticleItem implements Parcelable, BaseModel {

        private String article_id;
        private String article_title;
        private String href;

        public ArticleItem() {
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
            @Override
            public ArticleItem createFromParcel(Parcel source) {
                return new ArticleItem(source);
            }

            @Override
            public ArticleItem[] newArray(int size) {
                return new ArticleItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.article_id);
            dest.writeString(this.article_title);
            dest.writeString(this.href);
        }

        /**
         * Reads the three strings in the order writeToParcel wrote them; adding a field means
         * adding it at the same position in both places.
         */
        protected ArticleItem(Parcel in) {
            this.article_id = in.readString();
            this.article_title = in.readString();
            this.href = in.readString();
        }
    }
}
