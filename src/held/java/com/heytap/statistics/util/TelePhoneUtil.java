/*
 * Reads a phone slot's network operator and SIM operator numeric codes from a TelephonyManager
 * through methods looked up by reflection. Each accessor resolves its Method lazily, once, with
 * double-checked locking into a static field. It then hands that Method to invokeMethod, which
 * gives back the String result or null when anything is missing or fails.
 */
package com.heytap.statistics.util;

import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

class TelePhoneUtil {
    private static final String TAG = "TelePhoneUtil";
    private static Method sGetNetworkOperatorMethod;
    private static Method sGetSimOperatorNumericMethod;

    private TelePhoneUtil() {
    }

    /**
     * Returns null instead of throwing when the method is absent or not public, so every caller
     * must cope with a null Method.
     */
    private static Method getMethod(Class cls, String methodName, Class... parameterTypes) {
        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            LogUtil.d(TAG, "No such method");
            return null;
        }
    }

    static String getNetworkOperator(TelephonyManager telephonyManager, int phoneId) {
        // phoneId is boxed so reflection can unwrap it into the int parameter the method was
        // looked up with.
        return invokeMethod(telephonyManager, getNetworkOperatorMethod(), Integer.valueOf(phoneId));
    }

    // Per-phone TelephonyManager methods are hidden API, so they are looked up by reflection.
    private static Method getNetworkOperatorMethod() {
        if (sGetNetworkOperatorMethod == null) {
            synchronized (TelePhoneUtil.class) {
                // The second null check inside the lock stops two threads from both resolving; a
                // failed lookup leaves the field null, so later calls try again.
                if (sGetNetworkOperatorMethod == null) {
                    sGetNetworkOperatorMethod = getMethod(TelephonyManager.class, "getNetworkOperatorForPhone", new Class[]{Integer.TYPE});
                }
            }
        }
        return sGetNetworkOperatorMethod;
    }

    static String getSimOperatorNumeric(TelephonyManager telephonyManager, int phoneId) {
        return invokeMethod(telephonyManager, getSimOperatorNumericMethod(), Integer.valueOf(phoneId));
    }

    private static Method getSimOperatorNumericMethod() {
        if (sGetSimOperatorNumericMethod == null) {
            synchronized (TelePhoneUtil.class) {
                if (sGetSimOperatorNumericMethod == null) {
                    sGetSimOperatorNumericMethod = getMethod(TelephonyManager.class, "getSimOperatorNumericForPhone", new Class[]{Integer.TYPE});
                }
            }
        }
        return sGetSimOperatorNumericMethod;
    }

    /**
     * Yields null when obj or method is null, the call throws, or it returns null; a non-String
     * result also ends in null because the cast's exception is caught.
     */
    private static String invokeMethod(Object obj, Method method, Object... args) {
        if (!(obj == null || method == null)) {
            try {
                Object invoke = method.invoke(obj, args);
                if (invoke != null) {
                    return (String) invoke;
                }
            } catch (Exception e) {
                LogUtil.d(TAG, "invokeMethod fail");
            }
        }
        return null;
    }
}
