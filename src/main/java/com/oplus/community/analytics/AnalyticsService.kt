/*
 * Contract for the analytics backend that AnalyticsHelper resolves through TheRouter, marked
 * @Singleton. Five members must be implemented; the rest default to doing nothing, so an
 * implementation overrides only what it supports.
 */
package com.oplus.community.analytics

import android.app.Application
import android.os.Bundle
import com.therouter.inject.Singleton

@Singleton
interface AnalyticsService {
    fun init(application: Application)
    fun logEvent(eventBuilder: AnalyticsHelper.EventBuilder)
    fun logEvent(name: String, events: Bundle? = null)
    fun setAnalyticsEnable(enable: Boolean)
    fun setCrashlyticsEnable(enable: Boolean)
    fun addCommonProperties(events: AnalyticsHelper.EventBuilder) {}
    fun logScreenView(screenName: String, screenClass: String) {}
    fun setUserInfo(id: String?, ssoId: String?) {}
    fun setUserProperty(name: String, value: String?) {}
    fun recordException(throwable: Throwable) {}
    fun setClientId() {}

    companion object {
        const val CLIENT_ID = "Client_id"
    }
}
