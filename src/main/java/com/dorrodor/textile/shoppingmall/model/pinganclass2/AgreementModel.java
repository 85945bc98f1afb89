package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the class II protocol calls: the agreement the user accepts before binding a card or
 * recharging. The field names are a guess (nothing in the first commit reads them).
 */
public class AgreementModel implements BaseModel {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
