package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 FlowCollector
 *
 * @param collector 下游集合器
 * @param key 键
 * @param default 默认值
 */
class LongDataCollector<T>(private val collector: FlowCollector<Long>, private val key: String, private val default: Long) : FlowCollector<T> {

    /**
     * 发送需要的类型
     *
     * @param value Preferences
     */
    override suspend fun emit(value: T) {
        // The unchecked cast assumes upstream emits Preferences; an absent key or a value stored
        // under a non-Long key gives the default.
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: default)
    }
}
