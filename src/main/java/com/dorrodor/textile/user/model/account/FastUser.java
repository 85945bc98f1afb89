package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the fast login call.
 */
public class FastUser implements BaseModel {
}
