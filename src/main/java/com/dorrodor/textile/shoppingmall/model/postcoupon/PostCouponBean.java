/*
 * Holds one member coupon with its id, price, end date, limit fields and a selection flag, all set
 * and read through plain accessors. equals treats two beans as the same coupon by id alone.
 * getCoupon_price returns a two-decimal BigDecimal on both of its paths, substituting zero when no
 * price is set.
 */
package com.dorrodor.textile.shoppingmall.model.postcoupon;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PostCouponBean implements BaseModel
{
    /**
     * Compares only member_coupon_id, so two beans with different prices, dates or check states
     * still match when their ids agree. A null argument returns false.
     */
    public boolean equals(PostCouponBean bean) 
    {
        if(bean == null) 
        {
            return false;
        }
        return member_coupon_id == bean.getMember_coupon_id();
    }

    /**
     * Rounds with RoundingMode.UP, away from zero: 12.341 becomes 12.35 and 12.3 becomes 12.30. A
     * null price gives 0.00 rather than null.
     */
    public BigDecimal getCoupon_price()
    {
        if(coupon_price == null)
        {
            return new BigDecimal(0.0).setScale(2, RoundingMode.UP);
        }
        return coupon_price.setScale(2, RoundingMode.UP);
    }

    public String getEffective_date_end()
    {
        return effective_date_end;
    }

    public int getIs_limit()
    {
        return is_limit;
    }

    public String getLimit_str()
    {
        return limit_str;
    }

    public BigDecimal getLimit_val()
    {
        return limit_val;
    }

    public long getMember_coupon_id()
    {
        return member_coupon_id;
    }

    public boolean isCheck()
    {
        return isCheck;
    }

    public void setCheck(boolean isCheck)
    {
        this.isCheck = isCheck;
    }

    public void setCoupon_price(BigDecimal coupon_price)
    {
        this.coupon_price = coupon_price;
    }

    public void setEffective_date_end(String effective_date_end)
    {
        this.effective_date_end = effective_date_end;
    }

    public void setIs_limit(int is_limit)
    {
        this.is_limit = is_limit;
    }

    public void setLimit_str(String limit_str)
    {
        this.limit_str = limit_str;
    }

    public void setLimit_val(BigDecimal limit_val)
    {
        this.limit_val = limit_val;
    }

    public void setMember_coupon_id(long member_coupon_id)
    {
        this.member_coupon_id = member_coupon_id;
    }


    private BigDecimal coupon_price;

    private String effective_date_end;


    private int is_limit;
    private String limit_str;
    private BigDecimal limit_val;
    private long member_coupon_id;
    /**
     * Selection flag, false unless setCheck is called; equals ignores it.
     */
    private boolean isCheck;

}
