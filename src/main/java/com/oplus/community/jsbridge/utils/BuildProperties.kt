/*
 * Loads the system partition's build.prop into one Properties instance on first access to the
 * object and answers every query by delegating to that instance.
 */
package com.oplus.community.jsbridge.utils

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.util.Properties

object BuildProperties {
    private val properties = Properties()

    init {
        // Loading runs in the object's initializer, so a read failure surfaces as an
        // initialization error the first time the object is used.
        properties.load(FileInputStream(File(Environment.getRootDirectory(), "build.prop")))
    }

    fun getProperty(name: String?): String? {
        return properties.getProperty(name)
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    fun getProperty(name: String?, defaultValue: String?): String? {
        return properties.getProperty(name, defaultValue)
    }

    fun containsKey(key: Any): Boolean {
        return properties.containsKey(key)
    }

    fun containsValue(value: Any): Boolean {
        return properties.containsValue(value)
    }

    /**
     * Returns the live entry set of the underlying Properties, not a copy.
     */
    fun entrySet(): MutableSet<MutableMap.MutableEntry<Any, Any>>? {
        return properties.entries
    }

    val isEmpty: Boolean
        get() = properties.isEmpty

    fun keySet(): MutableSet<*>? {
        return properties.keys
    }

    fun size(): Int {
        return properties.size
    }

    fun values(): MutableCollection<*>? {
        return properties.values
    }

}
