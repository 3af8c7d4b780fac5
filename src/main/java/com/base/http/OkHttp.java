/*
 * Sends each GET or form POST through one shared client, with the path prefixed by the configured
 * base URL, and returns every outcome on the main thread. A failed build, a network error, a
 * non-2xx status or an unreadable body goes to requestFailure. Any 2xx body goes to
 * responseSucceed with the raw text and an optional parsed object. The caller's type is passed
 * through unchanged as the request code.
 */
package com.base.http;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the shop server. Paths are relative to the server base URL, which is a setting:
 * the Java system property "shop.server", else the environment variable SHOP_SERVER
 * (e.g. http://127.0.0.1:8080/). Paths are sent as given. Replies and failures reach the
 * listener on the main thread; a given SwipeRefreshLayout stops refreshing first.
 */
public class OkHttp {
    /**
     * One client serves all calls so connections and threads are shared; opening a connection may
     * take 15 s and each read may wait 30 s.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    private static String baseUrl() {
        String s = System.getProperty("shop.server");
        if (s == null || s.isEmpty()) {
            s = System.getenv("SHOP_SERVER");
        }
        if (s == null || s.isEmpty()) {
            return null;
        }
        // A base without a trailing slash gets one, so joining it with a path such as
        // apps/general/collectDel puts exactly one slash between them. An empty setting counts as
        // none.
        return s.endsWith("/") ? s : s + "/";
    }

    public static void GetRequset(IHttpRequest listener, String url, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        send(listener, new Request.Builder().get(), url, cls, swipe, type);
    }

    public static void PostRequset(IHttpRequest listener, String url, FormBody.Builder builder, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        send(listener, new Request.Builder().post(builder.build()), url, cls, swipe, type);
    }

    public static void PostRequset(IHttpRequest listener, String url, Map<String, String> params, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // A null value is sent as an empty field.
            builder.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        PostRequset(listener, url, builder, cls, swipe, type);
    }

    private static void send(final IHttpRequest listener, Request.Builder rb, String url, final Class<?> cls,
                             final SwipeRefreshLayout swipe, final int type) {
        String base = baseUrl();
        final Request request;
        try {
            // With no base set, only the path is parsed, and it has no scheme, so OkHttp rejects
            // it with IllegalArgumentException, as it does any malformed URL.
            request = rb.url((base == null ? "" : base) + url).build();
        } catch (IllegalArgumentException e) {
            // no request could be built, so the listener gets none
            fail(listener, null, new IOException(base == null
                    ? "no server set (shop.server / SHOP_SERVER)" : e.getMessage()), swipe);
            // The failure carries a null request because no request was built.
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, request, e, swipe);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // A non-2xx status is turned into an IOException so it takes the same failure
                    // path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    fail(listener, request, e, swipe);
                    return;
                } finally {
                    // This runs on every path, so the response is closed whether or not the body
                    // was read; the body is read in full as a string before the close.
                    response.close();
                }
                Object parsed = null;
                if (cls != null) {
                    try {
                        // If cls is null, or the body does not parse into cls, parsed stays null.
                        // The listener still gets the raw text, so it must handle a null parsed
                        // object.
                        parsed = JSON.parseObject(body, cls);
                    } catch (RuntimeException e) {
                        parsed = null;
                    }
                }
                final Object result = parsed;
                main(new Runnable() {
                    @Override
                    public void run() {
                        stop(swipe);
                        // Refreshing stops before the listener runs, so the listener can start it
                        // again.
                        listener.responseSucceed(type, body, result);
                    }
                });
            }
        });
    }

    private static void fail(final IHttpRequest listener, final Request request, final IOException e, final SwipeRefreshLayout swipe) {
        main(new Runnable() {
            @Override
            public void run() {
                stop(swipe);
                listener.requestFailure(request, e);
            }
        });
    }

    private static void stop(SwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    private static void main(Runnable r) {
        // OkHttp calls back on its own worker threads; posting to the main looper lets listeners
        // touch views.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
