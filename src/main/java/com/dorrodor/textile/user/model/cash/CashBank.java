package com.dorrodor.textile.user.model.cash;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A bank recognised from a card number.
 */
public class CashBank implements BaseModel {
}
