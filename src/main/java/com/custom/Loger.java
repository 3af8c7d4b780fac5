/*
 * Writes error-level lines under tag "ajmh", printing null messages as "null".
 */
package com.custom;

import android.util.Log;

/**
 * 日志输出
 */
public class Loger {

    private static final String TAG = "ajmh";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
