/*
 * Holds the user's real-name data as six string fields: id, licence name, social credit code, user
 * name, ID card and mobile. The class implements Serializable but declares no serialVersionUID, so
 * the JVM computes one from the shape of the class. Adding or renaming a field changes that value,
 * and a serialized copy written before the change may then fail to read back.
 */
package com.dorrodor.textile.user.model.realnameauth;

import com.jalrator.textile.common.model.BaseModel;
import java.io.Serializable;

/**
 * The user's real-name data; passed between screens as a Serializable extra.
 */
public class RealNameAuthenticationModel implements BaseModel, Serializable {
    private String id;
    private String licenseName;
    private String socialCreditCode;
    private String userName;
    private String idCard;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
