/*
 * Wraps SharedPreferences, optionally encrypted, with one cached instance per file name.
 * getInstance builds the wrapper on the first request for a name and returns that same object
 * afterwards. The readers and writers pass calls to the underlying preferences. If none is held,
 * they log the problem and return the default or do nothing.
 */
package com.platform.account.webview.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SpHelper {
    private static final String TAG = "SpHelper";
    /**
     * Keyed by file name alone, so the context and encryption flag of later calls for the same
     * name are ignored.
     */
    private static final Map<String, SpHelper> mInstanceCache = new ConcurrentHashMap<>();
    private SharedPreferences mSp;

    private SpHelper(Context context, String name, boolean encryption) {
        // With encryption, keys are encrypted deterministically with AES256_SIV so lookups by key
        // still work. Values are encrypted with AES256_GCM under a master key.
        if (encryption) {
            try {
                MasterKey masterKey = new MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build();
                mSp = EncryptedSharedPreferences.create(
                        context, name,
                        masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException | IOException e) {
                AccountLogUtil.e(TAG, e.getMessage());
                // If the encrypted store cannot be set up, the same name is opened as plain
                // preferences, so data is then stored unencrypted.
                mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        } else {
            mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public static SpHelper getInstance(Context context, String name, boolean encryption) {
        SpHelper mSpHelper = mInstanceCache.get(name);
        if (mSpHelper == null) {
            // Double-checked under the class lock so that two threads asking for a new name at
            // once build only one instance.
            synchronized (SpHelper.class) {
                mSpHelper = mInstanceCache.get(name);
                if (mSpHelper == null) {
                    // The application context is preferred so that a cached instance does not keep
                    // an activity alive.
                    Context applicationContext = context.getApplicationContext();
                    mSpHelper = new SpHelper(applicationContext != null ? applicationContext : context, name, encryption);
                    mInstanceCache.put(name, mSpHelper);
                }
            }
        }
        return mSpHelper;
    }

    public void clear() {
        if (mSp != null) {
            // apply updates memory at once and writes to disk in the background, so a read right
            // afterwards already sees the change.
            mSp.edit().clear().apply();
        } else {
            AccountLogUtil.e(TAG, "clear, mSp is null");
        }
    }

    public Map<String, Object> getAll() {
        if (mSp != null) {
            return (Map<String, Object>) mSp.getAll();
        }
        AccountLogUtil.e(TAG, "getAll, mSp is null");
        return new HashMap<>();
    }

    public String getString(String key, String defaultValue) {
        if (mSp != null) {
            return mSp.getString(key, defaultValue);
        }
        AccountLogUtil.e(TAG, "getString, mSp is null");
        return defaultValue;
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (mSp != null) {
            return mSp.getStringSet(key, defaultValue);
        }
        AccountLogUtil.e(TAG, "getStringSet, mSp is null");
        return defaultValue;
    }

    public void putString(String key, String value) {
        if (mSp != null) {
            mSp.edit().putString(key, value).apply();
        } else {
            AccountLogUtil.e(TAG, "putString, mSp is null");
        }
    }

    public void putStringSet(String key, Set<String> value) {
        if (mSp != null) {
            mSp.edit().putStringSet(key, value).apply();
        } else {
            AccountLogUtil.e(TAG, "putStringSet, mSp is null");
        }
    }

    public void remove(String key) {
        if (mSp != null) {
            mSp.edit().remove(key).apply();
        } else {
            AccountLogUtil.e(TAG, "remove, mSp is null");
        }
    }
}
