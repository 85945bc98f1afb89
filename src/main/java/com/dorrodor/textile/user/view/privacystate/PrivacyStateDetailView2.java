/*
 * Frame layout that hosts a single WebView, built in the constructor with JavaScript enabled, zoom
 * without on-screen controls, hidden scroll bars and wide-viewport fitting. startLoad loads a URL
 * into that WebView, and detaching the frame from its window destroys it.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PrivacyStateDetailView2 extends FrameLayout {
    public PrivacyStateDetailView2(@NonNull Context context) {
        super(context);
        initView();
    }
    WebView mWebView = null;
    /**
     * Tears down any previous WebView before making a new one, then replaces all children with the
     * new one so the frame holds only that one.
     */
    private void initView() {
        if ((mWebView != null) && (mWebView.getParent() != null)) {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            mWebView.destroy();
        }

        mWebView = new WebView(this.getContext());
        WebSettings webSettings = mWebView.getSettings();

        //不显示滚动条
        mWebView.setScrollContainer(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        //设置默认字符集
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //支持放大缩小
        webSettings.setSupportZoom(true);
        //启用内置缩放
        webSettings.setBuiltInZoomControls(true);
        //启用应用缓存
        webSettings.setAppCacheEnabled(true);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Automatic image loading is on for KitKat and later and off on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        removeAllViews();
        addView(mWebView);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying the WebView releases its resources once the frame leaves the window.
        if (mWebView != null){
            mWebView.destroy();
        }
    }

    /**
     * Needs nothing beyond construction, since the constructor always creates mWebView.
     */
    public void startLoad(String url){
        mWebView.loadUrl(url);
    }
}
