package com.coder.mario.android.utils;

import android.content.Context;

/**
 * Stand-in for com.coder.mario PreferenceUtil: a boolean in a named preferences file.
 */
public class PreferenceUtil {

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
