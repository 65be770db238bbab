package com.heytap.store.platform.track

/**
 * Log tag for this file; it is private, so it does not clash with the TAG in
 * FireBaseStatistics.kt.
 */
private const val TAG = "StatisticsDataUtil"

object StatisticsDataUtil {
    /** The report's parameters as a Bundle: [EventData.data], else the string or value under "value". */
    fun <T> handleStatisticsEventDataToBundle(data: EventData<T>): android.os.Bundle {
        data.data?.let { return it }
        return android.os.Bundle().apply {
            data.dataString?.let { putString("value", it) } ?: data.value?.let { putString("value", it.toString()) }
        }
    }
}
