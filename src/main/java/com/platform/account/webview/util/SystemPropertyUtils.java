/*
 * Calls the hidden static SystemProperties.get(key, default) by reflection, with a null receiver
 * because the method is static. Any failure, such as a missing class or method or an invocation
 * error, returns defaultValue.
 */
package com.platform.account.webview.util;

import java.lang.reflect.Method;

/**
 * Reads a system property (android.os.SystemProperties is hidden API), the default when it cannot.
 */
public final class SystemPropertyUtils {
    private SystemPropertyUtils() {
    }

    public static String get(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
