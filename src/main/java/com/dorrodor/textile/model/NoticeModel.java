/*
 * Carries one notice article: its ids, title, content and URL, a set of int fields, and some
 * display and button strings. It also carries a list of AccordListBean entries, each a name and a
 * URL. AppMiners.getAppNotice delivers it as the payload of AppNoticeEntity. Unlike the other
 * models here, it does not implement BaseModel. Every field is private and has a matching plain
 * getter and setter, with no checks or derived values.
 */
package com.dorrodor.textile.model;

import java.util.List;

public class NoticeModel{

    /**
     * Any int field never set reads 0, so a 0 cannot be told apart from a value that was never
     * set.
     */
    private int article_id;
    private int ac_id;
    private String article_title;
    private String article_content;
    private String article_url;
    private int browse;
    private int article_praise;
    private int article_click;
    /**
     * Held as a plain int, so nothing here fixes its unit or time base.
     */
    private int article_time;
    private int article_show;
    private int article_show_new_member;
    private int like_times;
    /**
     * String fields default to null, not to an empty string.
     */
    private String notice_show_type;
    private String members_id;
    private String button_name;
    /**
     * Agreements the user must accept, shown as links under the notice.
     */
    private List<AccordListBean> accord_list;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getAc_id() {
        return ac_id;
    }

    public void setAc_id(int ac_id) {
        this.ac_id = ac_id;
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

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getArticle_praise() {
        return article_praise;
    }

    public void setArticle_praise(int article_praise) {
        this.article_praise = article_praise;
    }

    public int getArticle_click() {
        return article_click;
    }

    public void setArticle_click(int article_click) {
        this.article_click = article_click;
    }

    public int getArticle_time() {
        return article_time;
    }

    public void setArticle_time(int article_time) {
        this.article_time = article_time;
    }

    public int getArticle_show() {
        return article_show;
    }

    public void setArticle_show(int article_show) {
        this.article_show = article_show;
    }

    public int getArticle_show_new_member() {
        return article_show_new_member;
    }

    public void setArticle_show_new_member(int article_show_new_member) {
        this.article_show_new_member = article_show_new_member;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public String getNotice_show_type() {
        return notice_show_type;
    }

    public void setNotice_show_type(String notice_show_type) {
        this.notice_show_type = notice_show_type;
    }

    public String getMembers_id() {
        return members_id;
    }

    public void setMembers_id(String members_id) {
        this.members_id = members_id;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    /**
     * Returns the stored list itself, not a copy, and null if none was set.
     */
    public List<AccordListBean> getAccord_list() {
        return accord_list;
    }

    public void setAccord_list(List<AccordListBean> accord_list) {
        this.accord_list = accord_list;
    }

    /**
     * Static nested class, so, unlike the inner classes in AdvertisingModel, it can be created
     * without a NoticeModel. Both fields stay null until set.
     */
    public static class AccordListBean {
        private String accord_name;
        private String accord_url;

        public String getAccord_name() {
            return accord_name;
        }

        public void setAccord_name(String accord_name) {
            this.accord_name = accord_name;
        }

        public String getAccord_url() {
            return accord_url;
        }

        public void setAccord_url(String accord_url) {
            this.accord_url = accord_url;
        }
    }
}
