/*
 * Reads and writes Android system properties by calling android.os.SystemProperties through
 * reflection. The class is looked up once, when the object is initialised; if it is not found,
 * each accessor returns early without reflection. Each call looks up its method again. Any
 * Throwable from the lookup, the invocation or the result cast is logged and swallowed, so
 * failures show only in the returned values and are silent for set.
 */
package com.oplus.nearx.track.internal.utils

import android.util.Log

object SystemProperty {

    private const val TAG = "SystemProperty"

    /**
     * Null when the class cannot be loaded, as on a plain JVM. The !! uses below are reached only
     * after a null check.
     */
    private var sClassSystemProperties: Class<*>? =
        findClass("android.os.SystemProperties")

    /**
     * Returns null both when the class is missing and when the call throws, so null cannot tell
     * these cases apart.
     */
    fun get(key: String): String? {
        sClassSystemProperties ?: return null
        var ret: String? = null
        try {
            ret = sClassSystemProperties!!.getMethod(
                "get",
                String::class.java
            ).invoke(null, key) as String
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "getError")
        }

        return ret
    }

    fun get(key: String, def: String): String {
        sClassSystemProperties ?: return def
        var ret: String? = null
        try {
            ret = sClassSystemProperties!!.getMethod(
                "get",
                String::class.java,
                String::class.java
            ).invoke(null, key, def) as String
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "getError")
        }

        // ret is null here only if the reflective call threw, since a successful cast yields a
        // non-null String.
        return ret ?: def
    }

    private fun findClass(clazz: String): Class<*>? {
        var aClass: Class<*>? = null
        try {
            aClass = Class.forName(clazz)
        } catch (exp: ClassNotFoundException) {
            Log.e(TAG, exp.message ?: "findClassError")
        }

        return aClass
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        sClassSystemProperties ?: return false
        var ret = false
        try {
            ret = sClassSystemProperties!!.getMethod(
                "getBoolean",
                String::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, key, defValue) as Boolean
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "getBooleanError")
        }

        return ret
    }

    fun getInt(key: String, def: Int): Int {
        sClassSystemProperties ?: return def
        // ret starts as def and keeps it on failure, so the caller's default comes back whether
        // the class is missing or the call throws.
        var ret = def
        try {
            ret = sClassSystemProperties!!.getMethod(
                "getInt",
                String::class.java,
                Int::class.javaPrimitiveType
            ).invoke(null, key, def) as Int
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "getIntError")
        }

        return ret
    }

    fun getLong(key: String, def: Long): Long {
        sClassSystemProperties ?: return def
        var ret: Long = def
        try {
            ret = sClassSystemProperties!!.getMethod(
                "getLong",
                String::class.java,
                Long::class.javaPrimitiveType
            ).invoke(null, key, def) as Long
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "getLongError")
        }

        return ret
    }

    /**
     * Declared as operator so that callers can write SystemProperty[key] = value.
     */
    operator fun set(key: String, value: String) {
        sClassSystemProperties ?: return
        try {
            sClassSystemProperties!!.getMethod(
                "set",
                String::class.java,
                String::class.java
            )
                .invoke(null, key, value)
        } catch (e: Throwable) {
            Log.e(TAG, e.message ?: "setError")
        }
    }
}
