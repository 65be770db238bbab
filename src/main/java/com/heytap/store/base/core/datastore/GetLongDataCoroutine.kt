package com.heytap.store.base.core.datastore

import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * 获取 Long 数据
 *
 * @param key 键
 * @param default 默认值
 */
internal suspend fun EasyDataStore.getLongDataCoroutine(key: String, default: Long): Long {
    // Only the first snapshot is read, so this returns one value and stops; any read failure
    // yields the default instead of throwing.
    return try {
        //通过 Flow 获取 Long 数据
        LongDataFlow(EasyDataStore.dataStore.data, key, default).first()
    } catch (e: Exception) {
        //捕获异常
        Log.e("DataStore", "Error reading data for key: $key", e)
        //返回默认值
        default
    }
}
