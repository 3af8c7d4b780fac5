package com.common;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import org.obvaren.ajmh.R;

/**
 * Gives the status bar the app bar's colour.
 */
public class StatusBarCompat2 {
    public static void setStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.app_bar));
    }
}
