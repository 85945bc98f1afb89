/*
 * Wraps a list of PostCouponBean entries; the getter returns the stored ArrayList itself, so
 * changes made through it affect this model.
 */
package com.dorrodor.textile.shoppingmall.model.postcoupon;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PostCouponListModel implements BaseModel
{
    public ArrayList<PostCouponBean> getCoupon()
    {
        return coupon;
    }

    public void setCoupon(ArrayList<PostCouponBean> coupon)
    {
        this.coupon = coupon;
    }


    private ArrayList<PostCouponBean> coupon;
}
