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
class StringDataFlow(private val flow: Flow<Preferences>, private val key: String, private val default: String?) : Flow<String?> {
    /**
     * Cold flow: each upstream Preferences snapshot maps to exactly one emission, which may be
     * null when the default is null.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(StringDataCollector(collector, key, default))
    }
}
