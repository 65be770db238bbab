/*
 * Exposes a Preferences flow as a Flow of Float: each collect call collects the source and maps
 * every snapshot through a new FloatDataCollector.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提供 Float 数据的 Flow
 */
internal class FloatDataFlow(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(FloatDataCollector(collector, key, defaultValue))
    }
}
