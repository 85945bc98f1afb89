/*
 * Holds a bound bank card's details as received, plus two helpers that turn the level code and the
 * super-card code into display labels.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class BankCardDetailsModel implements BaseModel {

	private String bankNo;
	private String bindCardLevel;
	/**
	 * channelType is an int while the other fields are strings, so an unset channelType reads as
	 * 0.
	 */
	private int channelType;
	private String idCardNo;
	private String isSuperCard;
	private String limitAmount;
	private String mobile;
	private String name;
	private String openBankName;

	public String getBankNo() {
		return bankNo;
	}

	public String getBindCardLevel() {
		return bindCardLevel;
	}

	/**
	 * Maps the level code to a fixed label: "0" and "1" each get their own label, and any other
	 * value falls through to a third.
	 */
	public String getBindCardLevelStr(){
		if(StringUtil.isEqual("0",bindCardLevel))
			return "信用卡";

		if(StringUtil.isEqual("1",bindCardLevel))
			return "安全卡";

		return "普通卡";
	}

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
	 * Only the exact code "N" gives the non-super label. Any other value, for example "Y", gets
	 * the super-card label.
	 */
	public String getIsSuperCardFmt() {
		if(StringUtil.isEqual("N",isSuperCard))
			return "非超级卡";
		return "超级卡";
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
