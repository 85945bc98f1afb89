package com.dorrodor.textile.shoppingmall.view;

/**
 * Addresses of the mall's H5 pages, sent in customer-service cards and opened in web views.
 */
public class URLConfig {

    /** The H5 site the share links also point at. */
    public static String getH5URL() {
        return "http://m.textile-shop.example";
    }

    public static String getGoodsDetailUrl(String goodsId) {
        return getH5URL() + "/common/goodsdetails/goodsdetail?param_goodsid=" + goodsId;
    }

    public static String getOrderListUrl(String orderSn) {
        return getH5URL() + "/member/orderdetail?params_ordersn=" + orderSn;
    }
}
