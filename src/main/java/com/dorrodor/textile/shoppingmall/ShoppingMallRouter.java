package com.dorrodor.textile.shoppingmall;

import com.dorrodor.textile.activity.AdvertisingActivity;
import com.jalrator.textile.common.router.Router;

/**
 * Maps the route names passed to Router.open onto the shopping screens and the app's start
 * screens. Each query parameter of a link reaches its screen as a string extra.
 */
public class ShoppingMallRouter {

    /**
     * Call this before any of these names is opened; registering twice is harmless.
     */
    public static void init() {
        Router.register("advertising", AdvertisingActivity.class);// 启动广告
    }

}
