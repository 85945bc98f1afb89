/*
 * Plain holder for one refund log entry: its time as text, log id, message, role and refund id,
 * each exposed by a getter and setter, with no logic and no Parcelable support.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

public class RefundLog implements BaseModel {

    /**
     * Kept as the raw string it was given; nothing here parses or formats it.
     */
    private String add_time;
    private int log_id;
    private String log_msg;
    private String log_role;
    private int refund_id;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getLog_id() {
        return log_id;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public String getLog_msg() {
        return log_msg;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }

    public String getLog_role() {
        return log_role;
    }

    public void setLog_role(String log_role) {
        this.log_role = log_role;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }
}
