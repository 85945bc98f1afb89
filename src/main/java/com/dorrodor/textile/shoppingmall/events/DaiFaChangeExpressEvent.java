/*
 * Event object that carries one ExpressBean; the no-argument constructor leaves it null.
 */
package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;

public class DaiFaChangeExpressEvent {

    public ExpressBean bean;

    public DaiFaChangeExpressEvent() {
    }

    public DaiFaChangeExpressEvent(ExpressBean bean) {
        this.bean = bean;

    }
}
