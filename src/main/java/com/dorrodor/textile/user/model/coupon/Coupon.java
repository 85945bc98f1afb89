package com.dorrodor.textile.user.model.coupon;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A voucher of the coupon list.
 */
public class Coupon implements BaseModel {
}
