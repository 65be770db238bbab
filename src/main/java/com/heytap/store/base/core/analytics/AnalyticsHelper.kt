/*
 * Forwards analytics events and user properties to the shared FireBaseStatistics.get() reporter,
 * wrapping payloads in EventData or passing a Bundle directly. init configures that reporter with
 * a Context and reporting enabled, and JSON payloads pass through AnalyticsUtil.bundleFromJson
 * before being reported.
 */
package com.heytap.store.base.core.analytics

import android.content.Context
import android.os.Bundle
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.track.EventData
import com.heytap.store.platform.track.StatisticsConfig
import com.heytap.store.platform.trackoverseas.FireBaseStatistics

object AnalyticsHelper {

   fun onEvent(event: String, params: Map<String,String>? = null) {
        LogUtils.d("onEvent: $event param: $params")

        val map: EventData<*>?
        if (params == null) {
            map = null
        } else {
            map = EventData<Map<String,String>>()
            map.setData(params)
        }

        // A null params map reports an empty EventData instead of null, so the reporter always
        // receives a non-null payload.
        if (map == null) {
            FireBaseStatistics.get().report(event, EventData<Any?>())
        } else {
            FireBaseStatistics.get().report(event, map)
        }
    }

    fun onEvent(event: String, bundle: Bundle) {
        FireBaseStatistics.get().report(event, bundle)
    }

    /**
     * 在Application中初始化
     */
    fun init(context: Context) {
        FireBaseStatistics.get()
            .init(
                StatisticsConfig.Builder()
                    .context(context)
                    .reportEnable(true)
                    .binder()
            )
    }

    fun logFirebaseEventFromJson(event: String, jsonParams: String) {
        // Empty or malformed JSON yields an empty Bundle, so the event is still reported, just
        // with no parameters.
        var firebaseEventBundle = AnalyticsUtil.bundleFromJson(jsonParams)
        FireBaseStatistics.get().report(event, EventData<Any>().apply {
            data = firebaseEventBundle
        })
    }

    fun setUserProperty(key: String, value: String) {
        FireBaseStatistics.get().setUserProperties(key, EventData<Any>().apply {
            dataString = value
        })
    }
}
