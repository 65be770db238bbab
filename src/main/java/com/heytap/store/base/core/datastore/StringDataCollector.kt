package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 FlowCollector
 *
 * @param collector 下游集合器
 * @param key 键
 * @param default 默认值
 */
class StringDataCollector<T>(private val collector: FlowCollector<String?>, private val key: String, private val default: String?) : FlowCollector<T> {

    /**
     * 发送需要的类型
     *
     * @param value Preferences
     */
    override suspend fun emit(value: T) {
        // The unchecked cast assumes upstream emits Preferences; an absent key gives the default,
        // so null passes downstream unchanged.
        collector.emit((value as Preferences)[stringPreferencesKey(key)] ?: default)
    }
}
