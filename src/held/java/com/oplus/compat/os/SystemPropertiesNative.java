/*
 * Gives read and write access to Android system properties behind runtime version checks. Each
 * getter forwards to SystemProperties when VersionUtils.isL() holds. Otherwise it throws
 * UnSupportedApiVersionException with a message, so callers must handle that checked exception
 * even with the LOLLIPOP annotation. The setter picks one of three write paths by version, testing
 * the most specific condition first. The class keeps no state and cannot be instantiated.
 */
package com.oplus.compat.os;

import android.os.Build;
import android.os.SystemProperties;

import androidx.annotation.RequiresApi;

import com.oplus.compat.annotation.Grey;
import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compat.utils.util.VersionUtils;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.os.SystemPropertiesWrapper;

public class SystemPropertiesNative {
    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private SystemPropertiesNative() {}

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String get(String key) throws UnSupportedApiVersionException {
        if (VersionUtils.isL()) {
            return SystemProperties.get(key);
        }
        throw new UnSupportedApiVersionException("not supported before L");
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static String get(String key, String def) throws UnSupportedApiVersionException {
        if (VersionUtils.isL()) {
            return SystemProperties.get(key, def);
        }
        throw new UnSupportedApiVersionException("not supported before L");
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean getBoolean(String key, boolean def) throws
            UnSupportedApiVersionException {
        if (VersionUtils.isL()) {
            return SystemProperties.getBoolean(key, def);
        }
        throw new UnSupportedApiVersionException("not supported before L");
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static int getInt(String key, int def) throws
            UnSupportedApiVersionException {
        if (VersionUtils.isL()) {
            return SystemProperties.getInt(key, def);
        }
        throw new UnSupportedApiVersionException("not supported before L");
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static long getLong(String key, long def) throws
            UnSupportedApiVersionException {
        if (VersionUtils.isL()) {
            return SystemProperties.getLong(key, def);
        }
        throw new UnSupportedApiVersionException("not supported before L");
    }

    @Grey
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void set(String key, String val) throws UnSupportedApiVersionException {
        // The order of these tests matters: isOsVersion11_3 comes before isQ, and isQ comes before
        // isL. A device that passes several of them takes the first listed path, so swapping the
        // tests would send it down an older write route.
        if (VersionUtils.isOsVersion11_3()) {
            SystemPropertiesWrapper.set(key, val);
        } else if (VersionUtils.isQ()) {
            setCompat(key, val);
        } else if (VersionUtils.isL()) {
            SystemProperties.set(key, val);
        } else {
            // Unlike the getters, this exception carries no message.
            throw new UnSupportedApiVersionException();
        }
    }

    @OplusCompatibleMethod
    private static void setCompat(String key, String val) {
    }
}
