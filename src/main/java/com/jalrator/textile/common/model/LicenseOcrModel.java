package com.jalrator.textile.common.model;

/**
 * What the OCR read from a business licence, and where the server keeps the picture. The field
 * names are a guess (nothing in the first commit reads them); the first two are the company
 * real-name submit's keys.
 */
public class LicenseOcrModel implements BaseModel {
    private String licenseName;
    private String socialCreditCode;
    /**
     * The stored picture, sent back with the real-name submit.
     */
    private String url;

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
