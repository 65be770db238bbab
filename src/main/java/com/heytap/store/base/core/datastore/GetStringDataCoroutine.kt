package com.heytap.store.base.core.datastore

import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * 获取 String 数据
 *
 * @param key 键
 * @param default 默认值
 */
internal suspend fun EasyDataStore.getStringDataCoroutine(key: String, default: String?): String {
    // The result is never null: a null stored-or-default value and a null default on failure both
    // become an empty string.
    return try {
        //通过 Flow 获取 String 数据
        StringDataFlow(EasyDataStore.dataStore.data, key, default).first() ?: ""
    } catch (e: Exception) {
        //捕获异常
        Log.e("DataStore", "Error reading data for key: $key", e)
        //返回默认值，默认值为空时返回空字符串
        default ?: ""
    }
}
