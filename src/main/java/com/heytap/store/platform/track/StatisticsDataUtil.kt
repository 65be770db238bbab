package com.heytap.store.platform.track

/**
 * Log tag for this file; it is private, so it does not clash with the TAG in
 * FireBaseStatistics.kt.
 */
private const val TAG = "StatisticsDataUtil"

object StatisticsDataUtil {
    /** The report's parameters as a Bundle: [EventData.data] as it is, or its map entries; else the string under "value". */
    fun <T> handleStatisticsEventDataToBundle(data: EventData<T>): android.os.Bundle {
        return when (val value = data.data) {
            is android.os.Bundle -> value
            is Map<*, *> -> android.os.Bundle().apply { value.forEach { (k, v) -> putString(k.toString(), v?.toString()) } }
            else -> android.os.Bundle().apply { data.dataString?.let { putString("value", it) } }
        }
    }
}
