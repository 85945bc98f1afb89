package com.jalrator.textile.common.tools;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalrator.textile.common.router.Router;

public class WebViewUtil {

    /**
     * Turns on JavaScript and DOM storage. Web links load in the view itself; any other link
     * (an app route, or an app function named by params_func) is opened with the Router.
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((url.startsWith("http://") || url.startsWith("https://")) && !url.contains("params_func=")) {
                    return false;
                }
                Router.open(view.getContext(), url);
                return true;
            }
        });
    }

    /**
     * Detaches the view from its parent, then stops and destroys it.
     */
    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
