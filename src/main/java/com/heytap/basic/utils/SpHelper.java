/*
 * Wraps one SharedPreferences file opened in private mode. Reads go straight to it, and each write
 * or remove is committed with apply, so it returns before the disk write ends.
 */
package com.heytap.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A named SharedPreferences file (the app's default file without a name).
 */
public class SpHelper {
    private final SharedPreferences mSp;

    public SpHelper(@NonNull Context appContext) {
        // For a package named a.b this opens the file a.b_preferences.
        this(appContext, appContext.getPackageName() + "_preferences");
    }

    public SpHelper(@NonNull Context appContext, String spName) {
        mSp = appContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }
}
