/*
 * Event object carrying a ReqGoodsBean and an optional position.
 */
package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;

public class DaiFaAddGoodsEvent {
    /**
     * Stays -1 when built with the no-argument or one-argument constructor; only the two-argument
     * one sets it.
     */
    public int position = -1;
    public ReqGoodsBean bean;

    public DaiFaAddGoodsEvent() {
    }

    public DaiFaAddGoodsEvent(ReqGoodsBean bean) {
        this.bean = bean;
    }

    public DaiFaAddGoodsEvent(ReqGoodsBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }
}
