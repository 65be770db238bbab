/*
 * Contract for an analytics backend: init with a StatisticsConfig first, then manage user id and
 * enablement, report events, set properties and flush.
 */
package com.heytap.store.platform.track

import android.os.Bundle

interface IStatistics {
    fun init(config: StatisticsConfig)
    fun getUserId(): String
    fun reportEnable(enable: Boolean)
    fun setUserId(userId: String)
    fun report(event: String, bundle: Bundle)
    fun <T> report(event: String, data: EventData<T>)
    fun flush()

    fun <T> setCommonProperties(event: String, data: EventData<T>)

    fun <T> setUserProperties(event: String, data: EventData<T>)
    /**
     * The default body does nothing, so a backend that does not override it never calls the
     * listener.
     */
    fun addOnCompleteListener(listener: OnCompleteListener){}
}
