package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the new address list call.
 */
public class NewAddressListModel implements BaseModel {
}
