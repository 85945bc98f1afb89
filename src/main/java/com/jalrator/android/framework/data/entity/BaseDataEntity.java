/*
 * Mutable bean holding the envelope fields, with a getter and a setter for each. Nothing is
 * validated: any status, message or payload is stored as given.
 */
package com.jalrator.android.framework.data.entity;

/**
 * The response envelope. responseStatus 0 is success; responseData is the payload, whose type an
 * empty subclass fixes as its type argument.
 */
public class BaseDataEntity<T> {
    /**
     * Defaults to 0, so an envelope without a status reads as success.
     */
    private int responseStatus;
    private String responseMsg;
    private T responseData;
    /**
     * The getter is named hasMore(), not isHasMore(), while the setter keeps the setHasMore form.
     */
    private boolean hasMore;
    /**
     * The underscore is kept in the field, the getter and the setter alike, so the bean property
     * is named page_total.
     */
    private int page_total;

    public int getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public T getResponseData() {
        return responseData;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }
}
