/*
 * Lets a coroutine scope be shut down through the Closeable interface.
 */
package com.oplus.microfiche.compressor.engine

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : Closeable, CoroutineScope {
    override fun close() {
        // Cancels the context's Job, and with it every coroutine launched in this scope.
        coroutineContext.cancel()
    }
}
