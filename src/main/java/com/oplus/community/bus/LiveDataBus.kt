/*
 * Public facade that returns the internal bus's observable for each key; the type argument only
 * fixes the unchecked generic result.
 */
package com.oplus.community.bus

import com.oplus.community.bus.internal.Observable

object LiveDataBus {
    fun get(key: String): Observable<Any> {
        return get(key, Any::class.java)
    }

    fun <T : Any?> get(key: String, type: Class<T>): Observable<T> {
        return com.oplus.community.bus.internal.LiveDataBus.with(key)
    }
}
