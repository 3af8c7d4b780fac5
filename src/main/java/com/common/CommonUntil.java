package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.rong.imkit.RongIM;

/**
 * Small helpers used all over the app.
 */
public class CommonUntil {
    /** Clicks closer together than this count as one. */
    private static final long CLICK_GAP = 500;
    private static long lastClick = Long.MIN_VALUE / 2;

    /**
     * Double-click guard: true when this click follows the last accepted one within 500 ms
     * (SystemClock.uptimeMillis), so the caller skips it; false otherwise.
     */
    public static boolean onClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= lastClick && now - lastClick < CLICK_GAP) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static void StartActivity(Context context, Class<?> cls) {
        StartActivity(context, cls, null);
    }

    public static void StartActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the chat with the given user (a company or a phone id) under the given title. */
    public static void ToRongYun(Context context, String targetId, String title) {
        RongIM.getInstance().startPrivateChat(context, targetId, title);
    }

    public static void Toast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Hides the soft keyboard if it is open for the given field. */
    public static void isKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Shows or hides the refresh spinner once the layout is attached (setRefreshing before layout shows nothing). */
    public static void setRefreshing(final SwipeRefreshLayout swipe, final boolean refreshing) {
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(refreshing);
            }
        });
    }
}
