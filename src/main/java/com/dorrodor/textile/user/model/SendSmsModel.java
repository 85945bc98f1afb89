/*
 * Holds the two identifiers, otpOrderNo and businessNo, returned for an SMS send, with plain
 * accessors and no defaults.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class SendSmsModel implements BaseModel {

	private String otpOrderNo;
	private String businessNo;

	public String getBusinessNo() {
		return businessNo;
	}

	public String getOtpOrderNo() {
		return otpOrderNo;
	}

	public void setBusinessNo(String businessNo) {
		this.businessNo = businessNo;
	}

	public void setOtpOrderNo(String otpOrderNo) {
		this.otpOrderNo = otpOrderNo;
	}

}
