package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.textile.common.tools.WebViewUtil;

/**
 * A WebView set up as the app's web pages need (see {@link WebViewUtil#initWebView}).
 */
public class CommonWevView extends WebView {

    public CommonWevView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebViewUtil.initWebView(this);
    }
}
