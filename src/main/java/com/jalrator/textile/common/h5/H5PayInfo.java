package com.jalrator.textile.common.h5;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the old pay-info reply; no field of it is read yet.
 */
public class H5PayInfo implements BaseModel {
}
