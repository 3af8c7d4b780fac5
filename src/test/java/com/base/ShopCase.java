package com.base;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.CommonUntil;
import com.common.LSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import server.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run against the shop server replacement, started fresh on a free port for each test and
 * found by the app through its "shop.server" setting; the buyer of the seed data is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopCase {
    public static final String BUYER = "tok-buyer-1";
    public static final String SELLER = "tok-seller-2";
    protected ShopServer server;
    private HttpServer front;

    @Before
    public void startServer() throws ReflectiveOperationException {
        // the double-click guard keeps the last click of the test before, on a clock that starts over
        Field lastClick = CommonUntil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        server = ShopServer.start(0);
        System.setProperty("shop.server", server.baseUrl());
        signIn(BUYER);
    }

    /** The server's whole JSON reply to a GET of path (its query begun) as the seed buyer. */
    protected JSONObject get(String path) throws IOException {
        try (InputStream in = new URL(server.baseUrl() + path + "&token=" + BUYER).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @After
    public void stopServer() {
        server.stop();
        if (front != null) {
            front.stop(0);
        }
        System.clearProperty("shop.server");
    }

    /** Starts the server again on the seed with one piece of its text replaced. */
    protected void reseed(String from, String to) throws IOException {
        server.stop();
        Path seed = Files.createTempFile("seed", ".json");
        String text = new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_SEED)), StandardCharsets.UTF_8);
        Files.write(seed, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
        server = ShopServer.start(0, seed.toString());
        System.setProperty("shop.server", server.baseUrl());
    }

    /**
     * Points the app at a server that answers the GETs whose path starts with `path` with `body`
     * and hands every other GET on to the shop server.
     */
    protected void answer(String path, String body) throws IOException {
        front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", ex -> {
            String uri = ex.getRequestURI().toString().substring(1);
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            if (!uri.startsWith(path)) {
                try (InputStream in = new URL(server.baseUrl() + uri).openStream()) {
                    out = in.readAllBytes();
                }
            }
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
        front.start();
        System.setProperty("shop.server", "http://127.0.0.1:" + front.getAddress().getPort() + "/");
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the token where UserUntil reads it; "" signs out. */
    protected void signIn(String token) {
        LSharePreference.getInstance(app()).setString("token", token);
    }

    /** Runs the main looper until the condition holds (replies come back from OkHttp's threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** Lets the replies in flight arrive, for checks that something did not happen. */
    protected void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Moves the clock past the app's double-click guard before a click. */
    protected void later() {
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lays the screen out at 1080 x height pixels, so the list rows that fit are bound. */
    public static void layout(Activity a, int height) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The first view of type c under v, depth first. */
    public static <T> T find(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
