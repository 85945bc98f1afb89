package com.jalrator.textile.common.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.tools.WebViewUtil;

/**
 * The app's browser screen: shows one web page (with the app's url params added) under the title
 * bar. Without a given title the page's own title is shown.
 */
public class H5Activity extends TitleBarActivity {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    private WebView webView;
    private String url;
    private String title;

    public static Intent getIntent(Context context, String url) {
        return getIntent(context, url, null);
    }

    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        url = intent.getStringExtra(KEY_URL);
        title = intent.getStringExtra(KEY_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebViewUtil.initWebView(webView);
        if (StringUtil.isNotEmpty(title)) {
            setTitle(title);
        } else {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    setTitle(pageTitle);
                }
            });
        }
        if (StringUtil.isNotEmpty(url)) {
            webView.loadUrl(H5Helper.appendUrlParams(url));
        }
    }

    /**
     * Back goes to the previous page while there is one.
     */
    @Override
    protected boolean onActivityBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            WebViewUtil.destroyWebView(webView);
        }
        super.onDestroy();
    }

    @Override
    protected void doRestoreInstanceState(Bundle state) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
