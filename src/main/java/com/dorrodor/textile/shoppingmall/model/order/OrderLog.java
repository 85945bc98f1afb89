/*
 * Plain record of one order log entry: message, operation type, order state, role, time and user.
 * All six are kept as strings, each with a getter and setter, and nothing here converts or checks
 * them.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

public class OrderLog implements BaseModel{

    /**
     * Every field starts as null until its setter is called.
     */
    private String log_msg;

    private String log_operationType;

    private String log_orderstate;

    private String log_role;

    /**
     * The time is a plain string, so any sorting of entries by it follows the text, not a parsed
     * date.
     */
    private String log_time;

    private String log_user;

    public String getLog_msg() {
        return log_msg;
    }

    public String getLog_operationType() {
        return log_operationType;
    }

    public String getLog_orderstate() {
        return log_orderstate;
    }

    public String getLog_role() {
        return log_role;
    }

    public String getLog_time() {
        return log_time;
    }

    public String getLog_user() {
        return log_user;
    }

    public void setLog_msg(String log_msg) {
        this.log_msg = log_msg;
    }

    public void setLog_operationType(String log_operationType) {
        this.log_operationType = log_operationType;
    }

    public void setLog_orderstate(String log_orderstate) {
        this.log_orderstate = log_orderstate;
    }

    public void setLog_role(String log_role) {
        this.log_role = log_role;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public void setLog_user(String log_user) {
        this.log_user = log_user;
    }
}
