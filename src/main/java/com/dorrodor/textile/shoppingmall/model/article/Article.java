/*
 * Holds one article: id, title, content, an image list, a share string and a time string, plus
 * four int values (browse, likes, islike, showtype). Every field is plain storage behind a getter
 * and setter; setIslike leaves likes unchanged, so a caller changing one must change the other
 * itself.
 */
package com.dorrodor.textile.shoppingmall.model.article;

import com.jalrator.textile.common.model.BaseModel;
import java.util.List;

/**
 * An article of the article list and detail.
 */
public class Article implements BaseModel {
    private String article_id;
    private String article_title;
    private String article_content;
    /**
     * Null until set; getArticle_images returns this list itself, not a copy.
     */
    private List<String> article_images;
    private String article_share;
    private String article_time;
    private int browse;
    private int likes;
    /**
     * An int, not a boolean, so its meaning rests on the numbers callers use; it starts at 0.
     */
    private int islike;
    /**
     * Also an int starting at 0; this class maps no value of it to a layout.
     */
    private int showtype;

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

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public List<String> getArticle_images() {
        return article_images;
    }

    public void setArticle_images(List<String> article_images) {
        this.article_images = article_images;
    }

    public String getArticle_share() {
        return article_share;
    }

    public void setArticle_share(String article_share) {
        this.article_share = article_share;
    }

    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }
}
