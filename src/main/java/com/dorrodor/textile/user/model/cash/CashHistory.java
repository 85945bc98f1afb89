/*
 * Holds one record with string amount, state and serial fields, int ids and an int add time. The
 * three bank getters return an empty string in place of a value that StringUtil.isBlank reports as
 * blank, while every other getter returns its field as stored.
 */
package com.dorrodor.textile.user.model.cash;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class CashHistory implements BaseModel {

    private String pdc_payment_state;

    private String pdc_bank_user;

    /**
     * The amount is a string, unlike the int ids, so it is neither parsed nor checked here.
     */
    private String pdc_amount;

    /**
     * The int fields default to 0 when never set, so 0 cannot be told apart from an unset id.
     */
    private int pdc_id;

    private String pdc_explant;

    private String pdc_bank_no;

    /**
     * The time is an int, so it defaults to 0 when never set and cannot exceed Integer.MAX_VALUE;
     * the code does not say what unit it counts.
     */
    private int pdc_add_time;

    private int pdc_member_id;

    private String pdc_bank_name;

    private String pdc_sn;

    private String pdc_member_name;

    private int subdomain_storeid;

    public int getPdc_add_time() {
        return pdc_add_time;
    }

    public String getPdc_amount() {
        return pdc_amount;
    }

    public String getPdc_bank_name() {
        // Returns "" rather than the stored value whenever StringUtil.isBlank(pdc_bank_name) is true, so
        // the stored value may differ from what callers see. The same rule applies to bank number
        // and bank user.
        if (StringUtil.isBlank(pdc_bank_name)) {
            return "";
        } else
            return pdc_bank_name;
    }

    /**
     * Follows the bank name rule: when StringUtil.isBlank reports the stored number blank, callers
     * get "" instead, while the setter stores whatever it is given.
     */
    public String getPdc_bank_no() {
        if (StringUtil.isBlank(pdc_bank_no)) {
            return "";
        } else
            return pdc_bank_no;
    }

    public String getPdc_bank_user() {
        if (StringUtil.isBlank(pdc_bank_user)) {
            return "";
        } else
            return pdc_bank_user;
    }

    /**
     * Unlike the three bank getters, this getter and the other plain string getters return null
     * when the field was never set.
     */
    public String getPdc_explant() {
        return pdc_explant;
    }

    public int getPdc_id() {
        return pdc_id;
    }

    public int getPdc_member_id() {
        return pdc_member_id;
    }

    public String getPdc_member_name() {
        return pdc_member_name;
    }

    public String getPdc_payment_state() {
        return pdc_payment_state;
    }

    public String getPdc_sn() {
        return pdc_sn;
    }

    public int getSubdomain_storeid() {
        return subdomain_storeid;
    }

    public void setPdc_add_time(int pdc_add_time) {
        this.pdc_add_time = pdc_add_time;
    }

    public void setPdc_amount(String pdc_amount) {
        this.pdc_amount = pdc_amount;
    }

    public void setPdc_bank_name(String pdc_bank_name) {
        this.pdc_bank_name = pdc_bank_name;
    }

    public void setPdc_bank_no(String pdc_bank_no) {
        this.pdc_bank_no = pdc_bank_no;
    }

    public void setPdc_bank_user(String pdc_bank_user) {
        this.pdc_bank_user = pdc_bank_user;
    }

    public void setPdc_explant(String pdc_explant) {
        this.pdc_explant = pdc_explant;
    }

    public void setPdc_id(int pdc_id) {
        this.pdc_id = pdc_id;
    }

    public void setPdc_member_id(int pdc_member_id) {
        this.pdc_member_id = pdc_member_id;
    }

    public void setPdc_member_name(String pdc_member_name) {
        this.pdc_member_name = pdc_member_name;
    }

    public void setPdc_payment_state(String pdc_payment_state) {
        this.pdc_payment_state = pdc_payment_state;
    }

    public void setPdc_sn(String pdc_sn) {
        this.pdc_sn = pdc_sn;
    }

    public void setSubdomain_storeid(int subdomain_storeid) {
        this.subdomain_storeid = subdomain_storeid;
    }
}
