/*
 * Forwards the app's analytics calls to one AnalyticsService that init resolves through TheRouter.
 * Until a service is resolved, every call is dropped silently, because each forward uses a safe
 * call. Events described with EventBuilder first get this helper's date, time, device and
 * time-zone properties, then the service's own common properties, before they are logged. The
 * Bundle overload of logEvent skips both steps.
 */
package com.oplus.community.analytics

import android.app.Application
import android.os.Build
import android.os.Bundle
import com.therouter.TheRouter
import java.time.LocalDate
import java.time.LocalTime
import java.util.TimeZone

object AnalyticsHelper  {

    const val DEFAULT = 0
    const val AGREE = 1
    const val DISAGREE = 2

    private var analyticsWrapper: AnalyticsService? = null
    private var ssoId: String? = null

    fun logEvent(name: String, events: (EventBuilder.() -> Unit)? = null) {
        val event = EventBuilder(name).apply { events?.invoke(this) }
        logEvent(event)
    }

    fun logEvent(events: EventBuilder) {
        // Helper properties are written first, so if the service adds the same key, its value
        // replaces this one, since a Bundle keeps the last value put for each key.
        addCommonProperties(events)
        analyticsWrapper?.addCommonProperties(events)
        analyticsWrapper?.logEvent(events)
    }

    fun logEvent(name: String, events: Bundle? = null) {
        analyticsWrapper?.logEvent(name, events)
    }


    class EventBuilder(val name: String) {
        /**
         * Kept as its own delegate so hasEvents can check whether the Bundle was ever created
         * without creating it.
         */
        private val mBundleDelegate = lazy { Bundle() }
        private val mBundle: Bundle by mBundleDelegate

        fun property(key: String, value: String) {
            mBundle.putString(key, value)
        }

        fun property(key: String, value: Any?) {
            // Stores the string form of any value; a null value is stored as the text "null".
            mBundle.putString(key, value.toString())
        }

        private fun hasEvents(): Boolean {
            return mBundleDelegate.isInitialized()
        }

        /**
         * Returns null only when no property was ever set. Events logged through
         * logEvent(EventBuilder) always carry the common properties, so on that path it is never
         * null.
         */
        fun build(): Bundle? {
            return if (hasEvents()) mBundle else null
        }
    }


    private fun addCommonProperties(events: EventBuilder) {
        val localDate = LocalDate.now()
        events.property("local_date", localDate)
        // ISO day number, from 1 for Monday to 7 for Sunday.
        events.property("local_day", localDate.dayOfWeek.value)
        events.property("local_hour", LocalTime.now().hour)
        events.property("hit_timestamp", System.currentTimeMillis())
        events.property("phone_device_info", Build.MODEL)
        events.property("local_time_zone", TimeZone.getDefault().id)
    }

    fun init(application: Application) {
        try {
            TheRouter.get(AnalyticsService::class.java)?.let {
                analyticsWrapper = it
            }
        } catch (e: Exception) {
            // Analytics stays disabled when no service can be resolved
        }
        analyticsWrapper?.init(application)
    }

    fun logScreenView(screenName: String, screenClass: String) {
        analyticsWrapper?.logScreenView(screenName, screenClass)
    }

    fun setUserId(id: String?, ssoId: String?) {
        analyticsWrapper?.setUserInfo(id, ssoId)
        // Besides the service's own user info, the id is also recorded as the "Uid" user property.
        analyticsWrapper?.setUserProperty("Uid", id)
        this.ssoId = ssoId
    }

    fun setUserProperty(name: String, value: String?) {
        analyticsWrapper?.setUserProperty(name, value)
    }

    fun setAnalyticsEnable(enable: Boolean) {
        analyticsWrapper?.setAnalyticsEnable(enable)
    }

    fun setCrashlyticsEnable(enable: Boolean) {
        analyticsWrapper?.setCrashlyticsEnable(enable)
    }

    fun recordException(throwable: Throwable) {
        analyticsWrapper?.recordException(throwable)
    }

    fun setClientId() {
        analyticsWrapper?.setClientId()
    }
}
