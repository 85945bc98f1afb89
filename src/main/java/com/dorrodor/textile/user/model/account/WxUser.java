package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the WeChat login and bind calls.
 */
public class WxUser implements BaseModel {
}
