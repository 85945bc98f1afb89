package com.jalrator.textile.common.model;

/**
 * Payload of the address-parse reply; no field of it is read yet.
 */
public class AddressParseModel implements BaseModel {
}
