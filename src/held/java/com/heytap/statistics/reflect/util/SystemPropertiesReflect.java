/*
 * Reads Android system properties by reflection on the hidden android.os.SystemProperties class,
 * looking up the class and the matching get or getBoolean method through ReflectionCache on every
 * call and invoking it statically with a null receiver. Any failure in lookup or invocation is
 * logged and turned into a fallback value instead of being thrown.
 */
package com.heytap.statistics.reflect.util;

import java.lang.reflect.Method;

import com.heytap.statistics.reflect.ReflectionCache;
import com.heytap.statistics.util.LogUtil;

public class SystemPropertiesReflect {
    private static final String TAG = "SystemPropertiesReflect";

    /**
     * Delegates to SystemProperties.get(String, String), so defalut is what comes back when the
     * property is unset; null is returned only when reflection fails.
     */
    public static String get(String key, String defalut) {
        try {
            Class<?> clazz = ReflectionCache.build().forName("android.os.SystemProperties");
            Method method = ReflectionCache.build().getMethod(clazz, "get", new Class[] { String.class, String.class });
            return (String) method.invoke(null, new Object[] { key, defalut });
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return null;
        }
    }

    public static String get(String key) {
        try {
            Class<?> clazz = ReflectionCache.build().forName("android.os.SystemProperties");
            Method method = ReflectionCache.build().getMethod(clazz, "get", new Class[] { String.class });
            return (String) method.invoke(null, new Object[] { key });
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return null;
        }
    }

    /**
     * On any reflection failure this returns false, not def, so def only applies when the platform
     * call itself succeeds.
     */
    public static boolean getBoolean(String key, boolean def) {
        try {
            Class<?> systemProperties = ReflectionCache.build().forName("android.os.SystemProperties");
            Method method = ReflectionCache.build().getMethod(systemProperties, "getBoolean", new Class[] { String.class, boolean.class });
            return ((Boolean) method.invoke(null, new Object[] { key, def })).booleanValue();
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return false;
        }
    }
}
