/*
 * Gathers string key-value pairs for one statistics event and hands them to a tracking backend
 * chosen at creation. Callers chain add calls, then call track, which subclasses implement from
 * the shared data map.
 */
package com.heytap.nearx.net.track

import android.content.Context
import com.heytap.common.Logger
import com.heytap.nearx.taphttp.statitics.StatisticCallback
import org.json.JSONException
import org.json.JSONObject

abstract class TrackAdapter {
    companion object {
        fun create(context: Context, caller: StatisticCallback?, logger: Logger): TrackAdapter {
            // First match wins: a callback beats any detected library, then V3, V2, V1.
            return when {
                caller != null -> CustomTrackAdapter(context, caller, logger)
                TrackUtil.hasV3() -> V3TrackAdapter(logger)
                TrackUtil.hasV2() -> V2TrackAdapter(logger)
                TrackUtil.hasV1(context) -> V1TrackAdapter(context, logger)
                else -> NoneTrackAdapter()
            }
        }
    }

    protected val data: MutableMap<String, String> = mutableMapOf()

    fun add(key: String, value: String?): TrackAdapter {
        // Null values are dropped; a repeated key keeps the last value.
        if (value != null) {
            data[key] = value
        }
        return this
    }

    @Throws(JSONException::class)
    abstract fun track(appId: Int, categoryId: String, eventId: String)
}

@Throws(JSONException::class)
fun toJSONObject(params: Map<String, String>): JSONObject {
    val obj = JSONObject()
    for ((key, value) in params) {
        obj.put(key, value ?: "")
    }
    return obj
}
