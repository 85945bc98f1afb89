package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * A user-centre menu block: title bar (subtitle and info links), its entries and, for the account block, the balances.
 */
public class MenuModel implements BaseModel {

    private String title;
    private String href;
    private SubTitleBean subtitle;
    private Info info;
    private ArrayList<Menu> content;
    private ArrayList<Menu> subcontent;
    private int rownums;
    private String acctAvailBal;
    private String acctCashFroBal;
    private boolean hasBankcard;

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public SubTitleBean getSubtitle() {
        return subtitle;
    }

    public Info getInfo() {
        return info;
    }

    public ArrayList<Menu> getContent() {
        return content;
    }

    public ArrayList<Menu> getSubcontent() {
        return subcontent;
    }

    public int getRownums() {
        return rownums;
    }

    public String getAcctAvailBal() {
        return acctAvailBal;
    }

    public String getAcctCashFroBal() {
        return acctCashFroBal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setSubtitle(SubTitleBean subtitle) {
        this.subtitle = subtitle;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setContent(ArrayList<Menu> content) {
        this.content = content;
    }

    public void setSubcontent(ArrayList<Menu> subcontent) {
        this.subcontent = subcontent;
    }

    public void setRownums(int rownums) {
        this.rownums = rownums;
    }

    public void setAcctAvailBal(String acctAvailBal) {
        this.acctAvailBal = acctAvailBal;
    }

    public void setAcctCashFroBal(String acctCashFroBal) {
        this.acctCashFroBal = acctCashFroBal;
    }

    public void setHasBankcard(boolean hasBankcard) {
        this.hasBankcard = hasBankcard;
    }


    /**
     * The subtitle link of the title bar.
     */
    public static class SubTitleBean implements BaseModel {

        private String title;
        private String href;

        public String getTitle() {
            return title;
        }

        public String getHref() {
            return href;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHref(String href) {
            this.href = href;
        }

    }

    /**
     * The right-hand link of the title bar.
     */
    public static class Info implements BaseModel {

        private String title;
        private String href;

        public String getTitle() {
            return title;
        }

        public String getHref() {
            return href;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHref(String href) {
            this.href = href;
        }

    }
}
