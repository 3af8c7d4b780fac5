package com.base.http;

import android.support.v4.widget.SwipeRefreshLayout;

import okhttp3.FormBody;

/**
 * Sends requests on behalf of a listener that is not an activity (an adapter, for example).
 */
public class HttpRequestPresenter {
    private final IHttpRequest listener;

    public HttpRequestPresenter(IHttpRequest listener) {
        this.listener = listener;
    }

    public void httpPostRequset(String url, FormBody.Builder builder, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        OkHttp.PostRequset(listener, url, builder, cls, swipe, type);
    }
}
