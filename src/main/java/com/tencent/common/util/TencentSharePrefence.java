/*
 * Thin wrapper over one private SharedPreferences file: every instance getInstance creates reads
 * and writes the same named file, and each put writes at once with commit.
 */
package com.tencent.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The zone's own settings file: the list hashes, download counts and update flags.
 */
public class TencentSharePrefence {
    private static final String NAME = "tencent_tvgame";
    private final SharedPreferences sp;

    private TencentSharePrefence(Context context) {
        // Using the application context keeps the wrapper from holding on to whatever Activity or
        // Service was passed in.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static TencentSharePrefence getInstance(Context context) {
        return new TencentSharePrefence(context);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the file is saved.
        sp.edit().putString(key, value).commit();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
