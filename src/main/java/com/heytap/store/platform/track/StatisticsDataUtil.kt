package com.heytap.store.platform.track

/**
 * Log tag for this file; it is private, so it does not clash with the TAG in
 * FireBaseStatistics.kt.
 */
private const val TAG = "StatisticsDataUtil"
