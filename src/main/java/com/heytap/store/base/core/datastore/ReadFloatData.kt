/*
 * Reads the Float stored under key once: first() stops collecting after the first snapshot, and
 * any exception is logged and answered with defaultValue.
 */
package com.heytap.store.base.core.datastore

import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * 读取 Float 类型数据的方法
 */
internal suspend fun readFloatData(key: String, defaultValue: Float): Float {
    return try {
        val flow = EasyDataStore.dataStore.data
        FloatDataFlow(flow, key, defaultValue).first()
    } catch (e: Exception) {
        Log.e("DataStore", "Error reading data for key: $key", e)
        defaultValue
    }
}
