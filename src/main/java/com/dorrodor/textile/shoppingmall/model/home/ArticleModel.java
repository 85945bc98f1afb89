package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Headline block of the home page: a label, the href of the full list, and the headlines.
 */
public class ArticleModel implements BaseModel, Parcelable {

    private String title;
    private String href;
    private ArrayList<Article> list;

    public ArticleModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public ArrayList<Article> getList() {
        return list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setList(ArrayList<Article> list) {
        this.list = list;
    }

    protected ArticleModel(Parcel in) {
        this.title = in.readString();
        this.href = in.readString();
        this.list = in.createTypedArrayList(Article.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.href);
        dest.writeTypedList(this.list);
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

    /**
     * One headline and the href it opens.
     */
    public static class Article implements BaseModel, Parcelable {

        private String title;
        private String href;

        public Article() {
        }

        public String getTitle() {
            return title;
        }

        public String getHref() {
            return href;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHref(String href) {
            this.href = href;
        }

        protected Article(Parcel in) {
            this.title = in.readString();
            this.href = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.href);
        }

        public static final Creator<Article> CREATOR = new Creator<Article>() {
            @Override
            public Article createFromParcel(Parcel source) {
                return new Article(source);
            }

            @Override
            public Article[] newArray(int size) {
                return new Article[size];
            }
        };
    }
}
