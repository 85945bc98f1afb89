package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the alpha-test power check.
 */
public class CheckPowerModel implements BaseModel {
}
