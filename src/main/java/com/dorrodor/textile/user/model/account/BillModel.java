/*
 * Holds one page of the account log. list carries the Bill rows to show, and type carries the
 * BillType filters offered with them. Each Bill is an icon, title, subtitle and change string;
 * each BillType pairs a display name with a value and a checked flag. Both lists are null until
 * set, and the getters return the same ArrayList objects that were set.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * A page of account log entries with the type filters.
 */
public class BillModel implements BaseModel {
    private ArrayList<BillType> type;
    private ArrayList<Bill> list;

    public ArrayList<BillType> getType() {
        return type;
    }

    public void setType(ArrayList<BillType> type) {
        this.type = type;
    }

    public ArrayList<Bill> getList() {
        return list;
    }

    public void setList(ArrayList<Bill> list) {
        this.list = list;
    }

    public static class Bill implements BaseModel {
        private String icon;
        private String title;
        private String subtitle;
        /**
         * change is a string, so the amount arrives with whatever formatting it was set with, and
         * this class never adds the amounts up.
         */
        private String change;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }
    }

    public static class BillType implements BaseModel {
        private String name;
        private String value;
        /**
         * ischecked is a primitive boolean, so a new filter starts unchecked. Its getter is named
         * getIschecked, not isIschecked.
         */
        private boolean ischecked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean getIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
