/*
 * Holds the parameters of one order function as plain fields, each with a getter and setter.
 * Nothing is checked or derived here, so an unset string stays null and an unset allow_edit stays
 * 0.
 */
package com.dorrodor.textile.user.model;

/**
 * Parameters of an order function, parsed from its JSON params string.
 */
public class FunctionParam {
    private String op;
    private String tip;
    private String href;
    private String order_sn;
    /**
     * allow_edit is an int, not a boolean, so callers compare it with a number; its values are not
     * interpreted in this class.
     */
    private int allow_edit;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getAllow_edit() {
        return allow_edit;
    }

    public void setAllow_edit(int allow_edit) {
        this.allow_edit = allow_edit;
    }
}
