package com.jalrator.android.framework.data.annotation;

/** The backend hosts, assigned by the app's configuration for its environment. */
public class Endpoint {
    public static String mobileHost;
    public static String phpHost;
    public static String phpApiHost;
    public static String shopHost;
    public static String nodeJsApiHost;
    public static String nodeJsHost;
    public static String extApiHost;
    public static String bladeGatewayHost;
    /** The Node.js host, set by NodeJsDomain.init(). */
    public static String BASE_URL;
}
