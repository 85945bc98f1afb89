/*
 * Carries one member coupon id as a String; PostCouponBean keeps the same id as a long, and this
 * class does not implement BaseModel.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

public class TransportCouponRequestBean
{

    public String getMember_coupon_id()
    {
        return member_coupon_id;
    }

    public void setMember_coupon_id(String member_coupon_id)
    {
        this.member_coupon_id = member_coupon_id;
    }

    private String member_coupon_id;
}
