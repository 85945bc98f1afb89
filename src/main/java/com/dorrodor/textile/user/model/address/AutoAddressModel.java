package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the address recognition call.
 */
public class AutoAddressModel implements BaseModel {
}
