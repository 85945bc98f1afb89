package com.jalrator.android.framework.data.annotation;

/** PHP domains; each takes its host from Endpoint when init() runs. */
public enum PhpDomain {
    DaiFa;

    public String host;

    public static void init() {
        DaiFa.host = Endpoint.phpHost;
    }
}
