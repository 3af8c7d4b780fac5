/*
 * Callbacks through which a WebView host reports the links clicked and the page title.
 */
package com.mvp.view;

import android.webkit.WebView;

/**
 * WebView回调: 点击的链接与页面标题
 */
public interface IMyWebView {
    void getWebUrl(WebView view, String url);

    void getWebTitle(String s);
}
