package com.oplus.community.common.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

@Suppress("unused")
class ConflatedEventBus<T : Any>(initialValue: T? = null) {
    // The counter in the pair makes every send a new value, so equal payloads are still delivered
    private val state = MutableStateFlow(Int.MIN_VALUE to initialValue)
    /**
     * Null payloads are dropped here, so a bus created without an initial value emits nothing
     * until the first send.
     */
    val flow: Flow<T> = state.mapNotNull { it.second }

    fun send(data: T) {
        // The counter wraps from Int.MAX_VALUE back to Int.MIN_VALUE on overflow, which still
        // yields a distinct pair from the previous one.
        state.value = (state.value.first + 1) to data
    }
}
