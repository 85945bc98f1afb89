/*
 * Wraps one list of PaymentLogModel entries under create_log. The list is null until setCreate_log
 * stores the caller's list by reference.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaymentLogModel2 implements BaseModel {


    private ArrayList<PaymentLogModel> create_log;

    public ArrayList<PaymentLogModel> getCreate_log() {
        return create_log;
    }

    public void setCreate_log(ArrayList<PaymentLogModel> create_log) {
        this.create_log = create_log;
    }
}
