/*
 * Reads a platform system property through reflection, because android.os.SystemProperties is not
 * public SDK API; any failure of the class lookup, method lookup or call yields def.
 */
package com.platform.usercenter.mctools.os;

import java.lang.reflect.Method;

/** Reads a system property (android.os.SystemProperties), the default when it can't be read. */
public class SystemPropertyUtils {
    public static String get(String key, String def) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }
}
