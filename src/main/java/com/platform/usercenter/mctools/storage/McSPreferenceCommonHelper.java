/*
 * Reads and writes typed values in one app-private preferences file that the whole sdk shares.
 * Every call looks the file up again through the given context, and writes use apply, so a value
 * is visible to later reads at once but reaches disk later.
 */
package com.platform.usercenter.mctools.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The sdk's shared preferences file.
 */
public class McSPreferenceCommonHelper {
    private static final String SP_NAME = "usercenter_mc_common_sp";

    public static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedPreference(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSharedPreference(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSharedPreference(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getSharedPreference(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns a copy, since the set SharedPreferences hands out must not be changed; a missing key
     * gives a copy of defValue, or null when defValue is null.
     */
    public static HashSet<String> getStringSet(Context context, String key, Set<String> defValue) {
        Set<String> set = getSharedPreference(context).getStringSet(key, defValue);
        return set == null ? null : new HashSet<>(set);
    }

    public static void setStringSet(Context context, String key, Set<String> value) {
        getSharedPreference(context).edit().putStringSet(key, value).apply();
    }
}
