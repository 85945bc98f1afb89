/*
 * Holds one sender address for a member. The ids, name, mobile and address are strings, is_default
 * is a string flag, and sender_telephone is an untyped Object. contains lets a caller test one
 * entry against search text, and every other member stores or returns a value unchanged.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class SenderAddressBean implements BaseModel{

    /**
     * A string, not a boolean. No code here reads it, so its accepted values are up to the code
     * that sets it.
     */
    private String is_default;
    private String member_id;
    private String sender_address;
    private String sender_id;
    private String sender_mobile;
    private String sender_name;

    /**
     * Kept as Object, so its getter returns whatever was stored. A caller must check the type
     * before treating it as text.
     */
    private Object sender_telephone;
    /**
     * Case-sensitive substring match on address, then name, then mobile, returning true on the
     * first hit. sender_telephone is never searched. An empty search matches any field that passes
     * the StringUtil.isNotEmpty check. A null search throws NullPointerException once such a field is
     * reached.
     */
    public boolean contains(String search){
        // Each branch tests its field before calling contains, so a null field is skipped instead
        // of throwing. All three branches return true, so their order only decides which field
        // ends the search first.
        if(StringUtil.isNotEmpty(sender_address) && sender_address.contains(search)){
            return true;
        }else if(StringUtil.isNotEmpty(sender_name) && sender_name.contains(search)){
            return true;
        }else if(StringUtil.isNotEmpty(sender_mobile) && sender_mobile.contains(search)){
            return true;
        }
        return false;
    }
    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getSender_address() {
        return sender_address;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public Object getSender_telephone() {
        return sender_telephone;
    }

    public void setSender_telephone(Object sender_telephone) {
        this.sender_telephone = sender_telephone;
    }
}
