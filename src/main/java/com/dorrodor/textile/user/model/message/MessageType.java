/*
 * Holds one message category as four strings: icon, title, count and href. nums is a string, not
 * an int, so the count reaches the caller as set. A caller that tests it for zero must parse it
 * and handle null or non-numeric text.
 */
package com.dorrodor.textile.user.model.message;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A message category with its unread count.
 */
public class MessageType implements BaseModel {
    private String news_icon;
    private String news_title;
    private String nums;
    private String href;

    public String getNews_icon() {
        return news_icon;
    }

    public void setNews_icon(String news_icon) {
        this.news_icon = news_icon;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
