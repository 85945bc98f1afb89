package com.jalrator.android.framework.data;

import androidx.collection.ArrayMap;

/** Supplies the parameters sent with every request; asked once per request. */
public interface DefaultParamsProvider {
    ArrayMap<String, Object> getDefaultParams();

    default ArrayMap<String, Object> getUrlParams() {
        return getDefaultParams();
    }
}
