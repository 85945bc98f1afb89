/*
 * Holds a name and two money strings, oneMoney and dayMoney. They can be set together through the
 * three-argument constructor, or one at a time through setters after the no-argument constructor.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class SupportBankModel implements BaseModel {

    public SupportBankModel() {

    }

    /**
     * Argument order is name, oneMoney, dayMoney, which differs from the field declaration order.
     * Swapping the two money arguments still compiles, since both are String.
     */
    public SupportBankModel(String name, String oneMoney, String dayMoney) {
        this.name = name;
        this.oneMoney = oneMoney;
        this.dayMoney = dayMoney;
    }

    private String dayMoney;
    private String name;
    private String oneMoney;

    public String getDayMoney() {
        return dayMoney;
    }

    public String getName() {
        return name;
    }

    public String getOneMoney() {
        return oneMoney;
    }

    public void setDayMoney(String dayMoney) {
        this.dayMoney = dayMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOneMoney(String oneMoney) {
        this.oneMoney = oneMoney;
    }
}
