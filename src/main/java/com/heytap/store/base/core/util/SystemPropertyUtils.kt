/*
 * Reads and writes Android system properties by reflection on android.os.SystemProperties. Each
 * Method handle is looked up once under double-checked locking on the class object and then
 * reused. Failures are printed and swallowed rather than thrown.
 */
package com.heytap.store.base.core.util

import java.lang.reflect.Method

object SystemPropertyUtils {

    /**
     * Volatile makes a handle set inside the lock visible to threads doing the unlocked null
     * check.
     */
    @Volatile
    private var getMethod: Method? = null

    @Volatile
    private var setMethod: Method? = null

    /**
     * Any failure, such as a missing class or method or an invocation error, prints the trace and
     * returns defaultvalue.
     */
    operator fun get(prop: String?, defaultvalue: String?): String? {
        try {
            if (getMethod == null) {
                synchronized(SystemPropertyUtils::class.java) {
                    if (getMethod == null) {
                        getMethod = Class.forName("android.os.SystemProperties")
                            .getDeclaredMethod("get", String::class.java, String::class.java)
                    }
                }
            }
            return getMethod!!.invoke(null, prop, defaultvalue) as String
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return defaultvalue
    }

    operator fun set(prop: String, value: String) {
        try {
            if (setMethod == null) {
                synchronized(SystemPropertyUtils::class.java) {
                    if (setMethod == null) {
                        setMethod = Class.forName("android.os.SystemProperties")
                            .getDeclaredMethod("set", String::class.java, String::class.java)
                    }
                }
            }
            // Errors are swallowed, so callers get no signal of whether the write took effect.
            setMethod!!.invoke(null, prop, value)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
