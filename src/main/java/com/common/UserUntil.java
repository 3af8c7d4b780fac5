package com.common;

import android.content.Context;

/**
 * The signed-in user: a session is the token kept under preference key "token"
 * (see {@link LSharePreference}); signed out, the token is "".
 */
public class UserUntil {
    private static final String TOKEN = "token";

    /** Whether a token is stored. Opens nothing: callers start ActivityLogin themselves. */
    public static boolean isLogin(Context context) {
        return !getToken(context).equals("");
    }

    public static boolean getLogin(Context context) {
        return isLogin(context);
    }

    public static String getToken(Context context) {
        return LSharePreference.getInstance(context).getString(TOKEN);
    }

    public static void OutLogin(Context context) {
        LSharePreference.getInstance(context).setString(TOKEN, "");
    }
}
