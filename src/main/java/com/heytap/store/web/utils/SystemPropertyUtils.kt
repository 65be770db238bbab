/*
 * Reads Android system properties by reflection on the hidden SystemProperties class, caching the
 * looked-up method and returning the given default on any failure.
 */
package com.heytap.store.web.utils

import android.os.Build
import java.lang.reflect.Method

internal object SystemPropertyUtils {
    /**
     * Volatile so that a thread seeing a non-null value from the double-checked lookup below also
     * sees the fully set Method.
     */
    @Volatile
    private var get: Method? = null

    fun get(prop: String?, defaultvalue: String?): String? {
        return try {
            if (get == null) {
                synchronized(SystemPropertyUtils::class.java) {
                    if (get == null) {
                        val cls = Class.forName("android.os.SystemProperties")
                        get = cls.getDeclaredMethod("get", String::class.java, String::class.java)
                    }
                }
            }
            // The null receiver fits the static method; a null result fails the String cast, lands
            // in the Throwable branch and returns the default.
            get!!.invoke(null, prop, defaultvalue) as String
        } catch (e: NoSuchMethodException) {
            OfflinePkgLogUtils.w(
                "SystemPropertyUtils",
                "SystemProperties.get() method not available on Android ${Build.VERSION.SDK_INT}: ${e.message}"
            )
            defaultvalue
        } catch (e: SecurityException) {
            OfflinePkgLogUtils.w(
                "SystemPropertyUtils",
                "Security restriction on Android ${Build.VERSION.SDK_INT}: ${e.message}"
            )
            defaultvalue
        } catch (e: Throwable) {
            OfflinePkgLogUtils.e(
                "SystemPropertyUtils",
                "Failed to get system property '$prop': ${e.message}, exception: ${e.javaClass.simpleName}"
            )
            defaultvalue
        }

    }
}
