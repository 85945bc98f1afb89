package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the order confirm notice call: the notice article's text, shown on the settlement
 * screen (field name a guess, as in the other article answers).
 */
public class GetNoticeModel implements BaseModel {
    private String article_content;

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }
}
