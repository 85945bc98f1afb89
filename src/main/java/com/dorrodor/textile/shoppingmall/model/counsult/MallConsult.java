/*
 * Holds one customer question and its answer as plain strings, with a getter and setter for each
 * field. No field is parsed or checked, so the timestamp and the reply flag come back exactly as
 * they were stored.
 */
package com.dorrodor.textile.shoppingmall.model.counsult;

import com.jalrator.textile.common.model.BaseModel;

public class MallConsult implements BaseModel{
    private String is_reply;//是否有回复，0无 1有
    private String  mc_addtime;//创建时间
    private String mc_content;//咨询内容
    private String mc_reply;//回复内容
    private String  member_id;//咨询人ID
    private String member_name;//咨询人姓名


    public String getIs_reply() {
        return is_reply;
    }

    public String getMc_addtime() {
        return mc_addtime;
    }

    public String getMc_content() {
        return mc_content;
    }

    public String getMc_reply() {
        return mc_reply;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    /**
     * Setters store the value as given. Nothing keeps is_reply in step with mc_reply, so a caller
     * that sets a reply must also set the flag itself.
     */
    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public void setMc_addtime(String mc_addtime) {
        this.mc_addtime = mc_addtime;
    }

    public void setMc_content(String mc_content) {
        this.mc_content = mc_content;
    }

    public void setMc_reply(String mc_reply) {
        this.mc_reply = mc_reply;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }
}
