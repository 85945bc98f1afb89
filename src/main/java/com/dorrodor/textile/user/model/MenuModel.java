/*
 * Describes one card of the mine page as plain fields with accessors and no checks. The card's
 * heading comes from title and href, plus subtitle and info, which are each a small title-and-href
 * pair. content and subcontent hold Menu entries, and the account balances and a bank-card flag
 * sit beside them. The menuType int is stored as given and is not interpreted here.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * One card of the mine page; menuType picks its view.
 */
public class MenuModel implements BaseModel {
    /**
     * This is a primitive int, so a card whose type was never set reads as 0.
     */
    private int menuType;
    private String title;
    private String href;
    /**
     * rownums is stored and returned as given; nothing in this class uses it to lay out or split
     * content.
     */
    private int rownums;
    private SubTitleBean subtitle;
    private Info info;
    /**
     * content and subcontent are null until set. The getters return the list object itself, so
     * changes made through them alter this model.
     */
    private ArrayList<Menu> content;
    private ArrayList<Menu> subcontent;
    /**
     * Both balances are kept as strings and reach the caller exactly as set, with no rounding or
     * parsing. Code that does arithmetic with them must parse them first.
     */
    private String acctAvailBal;
    private String acctCashFroBal;
    private boolean hasBankcard;

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getRownums() {
        return rownums;
    }

    public void setRownums(int rownums) {
        this.rownums = rownums;
    }

    public SubTitleBean getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(SubTitleBean subtitle) {
        this.subtitle = subtitle;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public ArrayList<Menu> getContent() {
        return content;
    }

    public void setContent(ArrayList<Menu> content) {
        this.content = content;
    }

    public ArrayList<Menu> getSubcontent() {
        return subcontent;
    }

    public void setSubcontent(ArrayList<Menu> subcontent) {
        this.subcontent = subcontent;
    }

    public String getAcctAvailBal() {
        return acctAvailBal;
    }

    public void setAcctAvailBal(String acctAvailBal) {
        this.acctAvailBal = acctAvailBal;
    }

    public String getAcctCashFroBal() {
        return acctCashFroBal;
    }

    public void setAcctCashFroBal(String acctCashFroBal) {
        this.acctCashFroBal = acctCashFroBal;
    }

    public void setHasBankcard(boolean hasBankcard) {
        this.hasBankcard = hasBankcard;
    }

    /**
     * SubTitleBean and Info have the same two fields, title and href, but they are separate types,
     * so one cannot be passed where the other is expected.
     */
    public static class SubTitleBean implements BaseModel {
        private String title;
        private String href;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    public static class Info implements BaseModel {
        private String title;
        private String href;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
