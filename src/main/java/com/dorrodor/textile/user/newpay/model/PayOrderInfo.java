/*
 * Holds an order's total and another amount as strings. An empty value is reported as "0.00", and
 * the balance part is derived as their difference.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class PayOrderInfo implements BaseModel {

    private String ap_money;
    private String total_money;

    public String getAp_money() {
        if(StringUtil.isEmpty(ap_money)){
            return "0.00";
        }
        return ap_money;
    }

    /**
     * Returns total minus ap_money, with "0.00" whenever either value fails to parse. For example,
     * "100.50" and "20.25" give "80.25", and "100" with an empty ap_money gives "100.00".
     */
    public String getBalance_pay_amount() {
        try {
            return new BigDecimal(getTotal_money()).subtract(new BigDecimal(getAp_money())).toString();
        }catch (Exception e){
            return "0.00";
        }
    }

    public String getTotal_money() {
        if(StringUtil.isEmpty(total_money)){
            return "0.00";
        }
        return total_money;
    }

    public void setAp_money(String ap_money) {
        this.ap_money = ap_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }
}
