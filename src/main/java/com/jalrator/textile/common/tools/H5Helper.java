/*
 * Helps native code work with pages in a WebView: it calls a page's JavaScript function with one
 * string argument and adds common parameters to page URLs.
 */
package com.jalrator.textile.common.tools;

import android.net.Uri;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.ZUrlParamProvider;

import java.util.Set;

public class H5Helper {
    /**
     * Wraps data in single quotes inside a javascript: call. Backslashes are escaped first so the
     * ones added for quotes and line breaks are not doubled again; for example, it's becomes
     * it\'s. A null data becomes the text null inside the quotes, and method is inserted as given.
     */
    public static void callJavascript(WebView wv, String method, String data) {
        if (wv != null) {
            // 转义数据，避免破坏单引号字符串
            String safeData = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            wv.loadUrl("javascript:" + method + "('" + safeData + "')");
        }
    }

    public static String appendUrlParams(String url){
        ZUrlParamProvider paramProvider = new ZUrlParamProvider();
        ArrayMap<String, Object> map = paramProvider.getUrlParams();
        SimpleArrayMap<String,String> urlArray=new ArrayMap<>();
        StringBuilder builder;
        try{
            Uri uri=Uri.parse(url);
            Set<String> params=uri.getQueryParameterNames();
            for (String param:params){
                // Only the names matter here; the map serves as a lookup of keys already present.
                urlArray.put(param,param);
            }
            // A URL without ? gets one, so the first pair follows it directly. A URL ending in ?
            // or & gets no extra &.
            builder = new StringBuilder(url.contains("?")?url:(url+"?"));
            Set<String> keys = map.keySet();
            for (String key : keys) {
                if (map.get(key) != null) {
                    String value = map.get(key).toString();
                    if (StringUtil.isEmpty(value)) {
                        value = "";
                    }
                    if(!urlArray.containsKey(key)){
                        if (builder.toString().endsWith("?")||builder.toString().endsWith("&")) {
                            builder.append(key).append("=").append(value);
                        } else {
                            builder.append("&").append(key).append("=").append(value);
                        }
                    }
                }
            }
        }catch (Exception e){
            builder=new StringBuilder(url);
        }
        return builder.toString();
    }
}
