package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the balance call.
 */
public class BalanceModel implements BaseModel {
}
