/*
 * Keeps one SingleLiveEvent per key, made on first request by with, and lets callers drop a key
 * once its event has no observers; a later call to with makes a new one.
 */
package com.oplus.community.bus.internal

object LiveDataBus {
    private val eventBus = mutableMapOf<String, SingleLiveEvent<Any>>()

    fun removeEvent(key: String) {
        val liveData = eventBus[key]
        if (liveData != null && !liveData.hasObservers()) {
            eventBus.remove(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): Observable<T> {
        if (!eventBus.containsKey(key)) {
            eventBus[key] = SingleLiveEvent(key)
        }
        return eventBus[key] as Observable<T>
    }
}
