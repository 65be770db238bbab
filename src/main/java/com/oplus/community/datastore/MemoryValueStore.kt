/*
 * Holds Long, Int and String values in memory in a Bundle, so they last only as long as this
 * object.
 */
package com.oplus.community.datastore

import android.os.Bundle

/**
 * 使用Bundle实现存储键值对的存储
 */
class MemoryValueStore {
    private val bundle = Bundle()

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T?): T? {
        // The default only picks the getter by its runtime type and is never returned: a missing
        // Long or Int key gives 0.
        val value = when (default) {
            is Long -> bundle.getLong(key)
            is Int -> bundle.getInt(key)
            else -> bundle.getString(key)
        }
        return value as? T
    }

    fun <T> putValue(key: String, value: T?) {
        if (value == null) {
            bundle.remove(key)
        } else {
            // Values of any other type are ignored.
            when (value) {
                is Long -> bundle.putLong(key, value)
                is Int -> bundle.putInt(key, value)
                is String -> bundle.putString(key, value)
            }
        }
    }

    fun remove(key: String) {
        bundle.remove(key)
    }
}
