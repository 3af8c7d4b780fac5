/*
 * initView does all setup: it configures the WebView, attaches the two clients that forward to
 * IMyWebView, then loads the start URL, so mView gets callbacks only after initView runs.
 */
package com.mvp.presenter;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mvp.view.IMyWebView;

/**
 * 详情网页: 页面内点击的链接交给 IMyWebView 处理, 页面标题回传
 */
public class MyWebView {

    private WebView mWebView;
    private IMyWebView mView;

    public MyWebView(Context context, WebView webView, IMyWebView view) {
        this.mWebView = webView;
        this.mView = view;
    }

    public void initView(String url) {
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on; wide viewport with overview mode zooms a wide
        // page out to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接由页面决定: 跳原生页面或再次 loadUrl
                mView.getWebUrl(view, url);
                // Returning true stops the WebView from loading the link itself, so nothing
                // navigates unless mView does it.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mView.getWebTitle(title);
            }
        });
        mWebView.loadUrl(url);
    }
}
