package com.oplus.community.common.utils

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * An implementation of FlowCollector that sends the result to the given channel.
 */
class ChannelFlowCollector<T>(
    val channel: SendChannel<T>
) : FlowCollector<T> {
    /**
     * Suspends while the channel is full and throws if it is closed for send.
     */
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
