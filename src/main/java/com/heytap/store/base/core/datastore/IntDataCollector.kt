/*
 * Turns each Preferences snapshot it receives into a single Int and passes it on to the wrapped
 * collector, one value per snapshot.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 Preferences 数据并发送 Int 数据
 */
internal class IntDataCollector(
    private val collector: FlowCollector<Int>,
    private val key: String,
    private val defaultValue: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to defaultValue.
        val data = value[intPreferencesKey(key)] ?: defaultValue
        collector.emit(data)
    }
}
