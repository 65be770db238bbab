/*
 * Builds a latest-only transform on channelFlow: collectLatest cancels the transform still running
 * for an older value as soon as a newer upstream value arrives.
 */
package com.oplus.community.common.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * 针对flow 手动实现的mapLatest
 */
fun <T, R> Flow<T>.simpleMapLatest(transform: suspend (T) -> R): Flow<R> {
    return simpleTransformLatest { value ->
        emit(transform(value))
    }
}

fun <T, R> Flow<T>.simpleTransformLatest(
    transform: suspend FlowCollector<R>.(value: T) -> Unit,
): Flow<R> = channelFlow {
    // Wraps the producer scope so that transform can emit into this channel.
    val collector = ChannelFlowCollector(this)
    collectLatest { value -> collector.transform(value) }
}
