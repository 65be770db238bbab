/*
 * Turns each Preferences snapshot it receives into a single Float and passes it on to the wrapped
 * collector, one value per snapshot.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 Preferences 数据并发送 Float 数据
 */
internal class FloatDataCollector(
    private val collector: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to defaultValue.
        val data = value[floatPreferencesKey(key)] ?: defaultValue
        collector.emit(data)
    }
}
