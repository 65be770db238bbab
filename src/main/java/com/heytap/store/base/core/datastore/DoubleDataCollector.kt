/*
 * Turns each Preferences snapshot it receives into a single Double and passes it on to the wrapped
 * collector, one value per snapshot.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 Preferences 数据并发送 Double 数据
 */
internal class DoubleDataCollector(
    private val collector: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to defaultValue.
        val data = value[doublePreferencesKey(key)] ?: defaultValue
        collector.emit(data)
    }
}
