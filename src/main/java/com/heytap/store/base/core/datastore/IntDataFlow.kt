/*
 * Exposes a Preferences flow as a Flow of Int: each collect call collects the source and maps
 * every snapshot through a new IntDataCollector.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提供 Int 数据的 Flow
 */
internal class IntDataFlow(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(IntDataCollector(collector, key, defaultValue))
    }
}
