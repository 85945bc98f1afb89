package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * 银行卡详情数据model
 */

public class BankCardDetailsModel implements BaseModel {

    /**
     * 银行卡号
     */
    private String bankNo;
    /**
     * 绑卡等级(0-信用卡 1-安全卡 其他-普通卡)
     */
    private String bindCardLevel;
    /**
     * 渠道类型
     */
    private int channelType;
    /**
     * 证件号
     */
    private String idCardNo;
    /**
     * 是否超级卡 N:非超级卡
     */
    private String isSuperCard;
    /**
     * 大额限额
     */
    private String limitAmount;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 姓名
     */
    private String name;
    /**
     * 开户行
     */
    private String openBankName;

    public String getBankNo() {
        return bankNo;
    }

    public String getBindCardLevel() {
        return bindCardLevel;
    }

    /**
     * A bindCardLevel matching neither "0" nor "1" under StringUtil.isEqual, including any code the
     * server adds later, is shown as 普通卡, so there is no empty or unknown label.
     */
    public String getBindCardLevelStr() {
        if (StringUtil.isEqual("0", bindCardLevel)) {
            return "信用卡";
        } else if (StringUtil.isEqual("1", bindCardLevel)) {
            return "安全卡";

        } else {
            return "普通卡";
        }
    }

    /**
     * This defaults to 0 when never set, because it is a primitive int rather than a nullable
     * String like the other fields.
     */
    public int getChannelType() {
        return channelType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIsSuperCard() {
        return isSuperCard;
    }

    /**
     * Only a value for which StringUtil.isEqual("N", isSuperCard) holds gives 非超级卡. Every other value,
     * whatever it holds, is shown as 超级卡.
     */
    public String getIsSuperCardFmt() {
        if (StringUtil.isEqual("N", isSuperCard)) {
            return "非超级卡";
        } else {
            return "超级卡";
        }
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBindCardLevel(String bindCardLevel) {
        this.bindCardLevel = bindCardLevel;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIsSuperCard(String isSuperCard) {
        this.isSuperCard = isSuperCard;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

}
