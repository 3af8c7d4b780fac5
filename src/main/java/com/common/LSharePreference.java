package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file named {@link #FILE}
 * (the sign-in token is under key "token").
 */
public class LSharePreference {
    private static final String FILE = "ajmh";
    private final SharedPreferences sp;

    private LSharePreference(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static LSharePreference getInstance(Context context) {
        return new LSharePreference(context);
    }

    /** The value, or "" when the key is unset. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
