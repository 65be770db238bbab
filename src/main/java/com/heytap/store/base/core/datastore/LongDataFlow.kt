package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 Flow
 *
 * @param flow Flow<Preferences>
 * @param key 键
 * @param default 默认值
 */
class LongDataFlow(private val flow: Flow<Preferences>, private val key: String, private val default: Long) : Flow<Long> {
    /**
     * Cold flow: nothing is read until collected, and each upstream Preferences snapshot maps to
     * exactly one Long emission.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(LongDataCollector(collector, key, default))
    }
}
