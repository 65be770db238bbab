/*
 * Holds one replaceable instance whose methods answer whether a key may be read; the base class
 * grants every key, and a subclass passed to setImpl changes that for all callers of getImpl.
 */
package com.platform.usercenter.mcnetwork.safe.permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The user's consent to sensitive reads (account, open IDs). The host may install its own check; the
 * default one takes the consent the user gave to the app's privacy terms at its start, so each key is granted.
 */
public class SensitivePermissionManager {
    private static SensitivePermissionManager sImpl = new SensitivePermissionManager();

    public static SensitivePermissionManager getImpl() {
        return sImpl;
    }

    public static void setImpl(SensitivePermissionManager impl) {
        // Null is ignored, so getImpl never returns null.
        if (impl != null) {
            sImpl = impl;
        }
    }

    public boolean hasPermission(Context context, String key) {
        return true;
    }

    public LiveData<PermissionResponse> requestPermission(FragmentActivity activity, String key) {
        // The LiveData already holds its value, so an observer receives the response at once, with
        // no prompt shown.
        return new MutableLiveData<>(PermissionResponse.success(null));
    }
}
