/*
 * Reads the device OS version in two ways. getOSVersionCode loads a build class by name through
 * reflection and calls a named method on it, returning 0 on any failure. getOsVersion reads a
 * system property and falls back to a second one when the first is empty. isAboveOs12 compares the
 * code with a fixed threshold.
 */
package com.heytap.basic.utils.device;

import com.heytap.basic.utils.system.SystemInfoXor8Provider;
import com.heytap.basic.utils.system.SystemPropertyUtils;

import java.lang.reflect.Method;

public class OSVersionUtil {
    private static final int OPLUS_OS_12_0 = 23;
    private static final String DEFAULT_NULL = "";

    public static int getOSVersionCode() {
        try {
            Class<?> clazz = Class.forName(SystemInfoXor8Provider.clazzColorSysBuild());
            Method getOstype = clazz.getDeclaredMethod(SystemInfoXor8Provider.methodColorSysVersion());
            // The Class object is passed as the receiver. If the result is not an Integer, the
            // cast below throws, which also lands in the catch and yields 0.
            Object result = getOstype.invoke(clazz);
            return (int) result;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getOsVersion() {
        String version = SystemPropertyUtils.get(SystemInfoXor8Provider.romVersionPropertyOPlusSystemName(), DEFAULT_NULL);
        if (DEFAULT_NULL.equals(version)) {
            version = SystemPropertyUtils.get(SystemInfoXor8Provider.romVersionPropertySystemName(), DEFAULT_NULL);
        }
        return version;
    }

    public static boolean isAboveOs12() {
        // Because every failure reports 0, an unreadable version code always gives false here.
        return getOSVersionCode() >= OPLUS_OS_12_0;
    }

    private OSVersionUtil() {
    }

}
