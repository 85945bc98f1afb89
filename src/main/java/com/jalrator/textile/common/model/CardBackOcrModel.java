package com.jalrator.textile.common.model;

/**
 * What the OCR read from the emblem side of an ID card, and where the server keeps the picture.
 * The field names are a guess (nothing in the first commit reads them).
 */
public class CardBackOcrModel implements BaseModel {
    /**
     * The last day the card is valid, e.g. "2036-05-12", or "长期".
     */
    private String idCardValidity;
    /**
     * The stored picture, sent back with the real-name submit.
     */
    private String url;

    public String getIdCardValidity() {
        return idCardValidity;
    }

    public void setIdCardValidity(String idCardValidity) {
        this.idCardValidity = idCardValidity;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
