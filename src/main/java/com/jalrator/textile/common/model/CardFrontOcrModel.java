package com.jalrator.textile.common.model;

/**
 * What the OCR read from the portrait side of an ID card, and where the server keeps the picture.
 * The field names are a guess (nothing in the first commit reads them).
 */
public class CardFrontOcrModel implements BaseModel {
    private String name;
    private String idCard;
    /**
     * The address printed on the card, whole (parseAddress splits it).
     */
    private String address;
    /**
     * The stored picture, sent back with the real-name submit.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
