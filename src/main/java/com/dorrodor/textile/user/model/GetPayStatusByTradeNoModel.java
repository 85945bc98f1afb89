package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The pay order's status polled by trade number; 3 means paid.
 */
public class GetPayStatusByTradeNoModel implements BaseModel {

	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
