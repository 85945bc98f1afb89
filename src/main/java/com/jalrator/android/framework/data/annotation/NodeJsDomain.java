/*
 * Ties each Node.js domain to an Endpoint host. host is a mutable field on each constant and stays
 * null until init() runs.
 */
package com.jalrator.android.framework.data.annotation;

/** Node.js domains; each takes its host from Endpoint when init() runs. */
public enum NodeJsDomain {
    Default, NEW_Default, NODE_JS_FOR_PHP, NODE_JS_SHOP, NODE_JS_ORI, NODE_JS_OLD;

    public String host;

    public static void init() {
        // Default and NODE_JS_ORI both take nodeJsHost, the same value as BASE_URL.
        Endpoint.BASE_URL = Endpoint.nodeJsHost;
        Default.host = Endpoint.nodeJsHost;
        NEW_Default.host = Endpoint.nodeJsApiHost;
        NODE_JS_FOR_PHP.host = Endpoint.phpApiHost;
        NODE_JS_SHOP.host = Endpoint.shopHost;
        NODE_JS_ORI.host = Endpoint.nodeJsHost;
        NODE_JS_OLD.host = Endpoint.mobileHost;
    }
}
