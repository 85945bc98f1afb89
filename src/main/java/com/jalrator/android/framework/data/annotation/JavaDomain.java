package com.jalrator.android.framework.data.annotation;

/** The Java gateway domain of @JavaApi requests; takes its host from Endpoint when init() runs. */
public final class JavaDomain {
    public static String host;

    private JavaDomain() {
    }

    public static void init() {
        host = Endpoint.bladeGatewayHost;
    }
}
