package com.heytap.store.base.core.datastore

import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * 获取 Int 数据
 *
 * @param key 键
 * @param default 默认值
 */
internal suspend fun EasyDataStore.getIntDataCoroutine(key: String, default: Int): Int {
    // Only the first snapshot is read, so this returns one value and stops collecting; any
    // failure, including a missing store, yields the default.
    return try {
        //通过 Flow 获取 Int 数据
        IntDataFlow(EasyDataStore.dataStore.data, key, default).first()
    } catch (e: Exception) {
        //捕获异常
        Log.e("DataStore", "Error reading data for key: $key", e)
        //返回默认值
        default
    }
}
