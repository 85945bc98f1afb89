/*
 * Pairs a complaint-type text with a check flag, giving a list row both its label and its
 * selection state in one object.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One complaint type of the complaint-type sheet.
 */
public class ComplaintTypeViewModel implements BaseModel {
    private String complaintContent;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;

    public String getComplaintContent() {
        return complaintContent;
    }

    public void setComplaintContent(String complaintContent) {
        this.complaintContent = complaintContent;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
