/*
 * Shares device ID state across threads: a two-count latch released by lookup tasks, volatile OAID
 * and cached-ID slots, and a flag that on Android P and later makes awaitInit block for up to
 * three seconds.
 */
package com.netease.mobsec.device;

import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeviceIdState {
    public static final CountDownLatch initLatch = new CountDownLatch(2);
    public static volatile String oaid = null;
    public static volatile String cachedId = null;
    public static volatile boolean waitForInit = false;
    public static final boolean isAndroidP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    public static String getOaid() {
        String r = oaid;
        // Returns empty unless the value is exactly 36 characters long and matches the decoded
        // pattern.
        return TextUtils.isEmpty(r) || r.length() != 36 || !r.matches(DeviceIds.decodeString16(new char[] {}, "")) ? "" : r;
    }

    public static String getCachedId() {
        String r = cachedId;
        // Values shorter than 16 characters, or starting with the decoded prefix, are reported as
        // empty.
        return (TextUtils.isEmpty(r) || r.length() < 16 || r.startsWith(DeviceIds.decodeString16(new char[] {}, ""))) ? "" : r;
    }

    public static void awaitInit() {
        // Returns at once below Android P or when waitForInit is false.
        if (!DeviceIdState.isAndroidP || !DeviceIdState.waitForInit) {
            return;
        }
        try {
            if (DeviceIdState.initLatch != null) {
                DeviceIdState.initLatch.await(3, TimeUnit.SECONDS);
            }
        } catch (InterruptedException ignore) {
        }
    }
}
