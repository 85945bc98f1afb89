/*
 * Public-field holder for popup and icon settings, with no accessors and no parcelling; the
 * interval is the only number.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

public class RedPacketBean implements BaseModel {

    public String showtype;//图标显示类型
    public String isshow;//是否显示红包弹窗
    public int intervaltime;//间隔时间
    public String imgurl; //图标图片
    public String href;//跳转地址

}
