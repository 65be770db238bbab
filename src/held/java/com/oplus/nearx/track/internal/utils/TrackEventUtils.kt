/*
 * Converts stored track events between JSON and the five ITrackEvent entity classes. It also maps
 * a pair of net type and upload type to the entity class that holds such events, and maps each
 * class back to that pair. fromJson and getEventClazz make the same choice: a realtime upload
 * gives TrackEventRealTime whatever the net type, while timing and hash uploads split into all-net
 * and wifi classes. toJson writes every key fromJson reads. getTrackSafeData returns a copy of an
 * event payload with three head fields removed.
 */
package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.common.EventNetType
import com.oplus.nearx.track.internal.common.UploadType
import com.oplus.nearx.track.internal.storage.db.app.track.entity.ITrackEvent
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import org.json.JSONException
import org.json.JSONObject

object TrackEventUtils {
    /**
     * Returns null when the string is not valid JSON, when a constructor throws (runCatching turns
     * any exception into null), or when uploadType matches none of the three known values. Missing
     * keys fall back to these values: netType all-net, uploadType timing, dataType biz, and _id,
     * eventTime, encryptType and eventCacheStatus 0. For example, an object with uploadType set to
     * the hash value and no netType gives a TrackEventHashAllNet.
     */
    fun fromJson(jsonString: String): ITrackEvent? {
        return runCatching {
            val jsonObject = JSONObject(jsonString)
            val id = jsonObject.optLong("_id")
            val data = jsonObject.optString("data")
            val eventTime = jsonObject.optLong("eventTime")
            val eventNetType = jsonObject.optInt("netType", EventNetType.NET_TYPE_ALL_NET.value())
            val uploadType = jsonObject.optInt("uploadType", UploadType.TIMING.value())
            val encryptType = jsonObject.optInt("encryptType")
            val dataType = jsonObject.optInt("dataType", DataType.BIZ.value())
            val dataStatus = jsonObject.optInt("eventCacheStatus", 0)

            // Any netType other than the all-net value, unknown ones included, selects a wifi
            // class below.
            val eventTypeAllNet = eventNetType == EventNetType.NET_TYPE_ALL_NET.value()
            // netType, isRealTime and uploadType keep each entity's own defaults
            return@runCatching if (uploadType == UploadType.REALTIME.value()) {
                TrackEventRealTime(
                    id,
                    data,
                    eventTime,
                    encryptType = encryptType,
                    dataType = dataType,
                    eventCacheStatus = dataStatus
                )
            } else if (uploadType == UploadType.TIMING.value()) {
                if (eventTypeAllNet) {
                    TrackEventAllNet(
                        id,
                        data,
                        eventTime,
                        encryptType = encryptType,
                        dataType = dataType,
                        eventCacheStatus = dataStatus
                    )
                } else {
                    TrackEventWifi(id, data, eventTime, encryptType = encryptType, dataType = dataType, eventCacheStatus = dataStatus)
                }
            } else if (uploadType == UploadType.HASH.value()) {
                if (eventTypeAllNet) {
                    TrackEventHashAllNet(
                        id,
                        data,
                        eventTime,
                        encryptType = encryptType,
                        dataType = dataType,
                        eventCacheStatus = dataStatus
                    )
                } else {
                    TrackEventHashWifi(
                        id,
                        data,
                        eventTime,
                        encryptType = encryptType,
                        dataType = dataType,
                        eventCacheStatus = dataStatus
                    )
                }
            } else {
                logger.w("TrackExt", "return null uploadType=[$uploadType] is wrong")
                null
            }
        }.getOrNull()
    }

    @Throws(JSONException::class)
    fun toJson(event: ITrackEvent): JSONObject = JSONObject().apply {
        put("_id", event._id)
        put("data", event.data)
        put("eventTime", event.eventTime)
        put("netType", event.netType)
        put("isRealTime", event.isRealTime)
        put("uploadType", event.uploadType)
        put("encryptType", event.encryptType)
        put("dataType", event.dataType)
        put("eventCacheStatus", event.eventCacheStatus)
    }

    /**
     * Unlike fromJson, an unknown uploadType does not yield null here. It logs a warning and falls
     * back to the timing classes, chosen by net type.
     */
    fun getEventClazz(eventNetType: Int, uploadType: Int): Class<out ITrackEvent> {
        val eventTypeAllNet = eventNetType == EventNetType.NET_TYPE_ALL_NET.value()
        return when {
            uploadType == UploadType.REALTIME.value() -> TrackEventRealTime::class.java
            uploadType == UploadType.TIMING.value() -> if (eventTypeAllNet) TrackEventAllNet::class.java else TrackEventWifi::class.java
            uploadType == UploadType.HASH.value() -> if (eventTypeAllNet) TrackEventHashAllNet::class.java else TrackEventHashWifi::class.java
            else -> {
                logger.w(
                    "TrackExt",
                    "return TrackEventAllNet or TrackEventWifi when uploadType=[$uploadType] is wrong"
                )
                if (eventTypeAllNet) TrackEventAllNet::class.java else TrackEventWifi::class.java
            }
        }
    }

    /**
     * TrackEventRealTime reports all-net. If the wifi and all-net values differ, passing this
     * result and getUploadTypeByClazz's result to getEventClazz gives back the same class for each
     * of the five entities. Classes are compared by exact identity, so a subclass reaches the
     * fallback.
     */
    fun getEventNetTypeByClazz(clazz: Class<out ITrackEvent>): Int = when {
        clazz == TrackEventRealTime::class.java -> EventNetType.NET_TYPE_ALL_NET.value()
        clazz == TrackEventHashWifi::class.java -> EventNetType.NET_TYPE_WIFI.value()
        clazz == TrackEventHashAllNet::class.java -> EventNetType.NET_TYPE_ALL_NET.value()
        clazz == TrackEventWifi::class.java -> EventNetType.NET_TYPE_WIFI.value()
        clazz == TrackEventAllNet::class.java -> EventNetType.NET_TYPE_ALL_NET.value()
        else -> {
            logger.w("TrackExt", "return all_net when clazz=[$clazz] is wrong")
            EventNetType.NET_TYPE_ALL_NET.value()
        }
    }

    /**
     * Any other class, a subclass of one of the five included, logs a warning and reports timing.
     */
    fun getUploadTypeByClazz(clazz: Class<out ITrackEvent>): Int = when {
        clazz == TrackEventRealTime::class.java -> UploadType.REALTIME.value()
        clazz == TrackEventHashWifi::class.java -> UploadType.HASH.value()
        clazz == TrackEventHashAllNet::class.java -> UploadType.HASH.value()
        clazz == TrackEventWifi::class.java -> UploadType.TIMING.value()
        clazz == TrackEventAllNet::class.java -> UploadType.TIMING.value()
        else -> {
            logger.w("TrackExt", "return TIMING when clazz=[$clazz] is wrong")
            UploadType.TIMING.value()
        }
    }

    fun getTrackSafeData(dataJson: JSONObject) : JSONObject {
        // Parsing the serialized string makes a deep copy, so the caller's object keeps its head
        // fields. If there is no head object, the copy comes back unchanged, and keys that are
        // absent are skipped by remove.
        return JSONObject(dataJson.toString()).apply {
            optJSONObject("head")?.apply {
                // The backslash stops Kotlin from reading a string template, so the removed keys
                // are literal names that begin with a dollar sign.
                remove("\$client_id")
                remove("\$app_uuid")
                remove("\$carrier")
            }
        }
    }
}
