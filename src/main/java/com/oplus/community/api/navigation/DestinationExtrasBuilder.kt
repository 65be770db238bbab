/*
 * Gathers typed extras into a private Bundle through param or the typed put methods. build hands
 * back a copy, so later puts don't change a bundle already given out.
 */
package com.oplus.community.api.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Collects the extras of a [Destination]; [build] gives null while nothing was put.
 */
@DestinationDsl
class DestinationExtrasBuilder {

    private val bundle = Bundle()

    /**
     * Picks the Bundle put method from the runtime type of value. A type that no branch matches,
     * such as a plain Any(), throws IllegalArgumentException naming the key and class; a Short or
     * Char is Serializable and is stored with putSerializable.
     */
    fun param(key: String, value: Any?) {
        // Order matters: String is Serializable and Bundle is Parcelable, so they are matched
        // before those broad branches and keep their own put methods.
        when (value) {
            // A null value still stores the key, so the bundle is no longer empty and build
            // returns it.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Long -> bundle.putLong(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported extra type for $key: ${value.javaClass}")
        }
    }

    fun putString(key: String, value: String?) = bundle.putString(key, value)

    fun putInt(key: String, value: Int) = bundle.putInt(key, value)

    fun putLong(key: String, value: Long) = bundle.putLong(key, value)

    /**
     * No put at all gives null rather than an empty Bundle; otherwise the result is a shallow
     * copy, so its values are shared with the builder's.
     */
    fun build(): Bundle? = if (bundle.isEmpty) null else Bundle(bundle)
}
