package com.jalrator.textile.common.model;

/**
 * One entry of a filter popup: its type code, its label and whether it is checked.
 */
public class FiltrateTypeModel {
    private String type;
    private String typeStr;
    private boolean check;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
