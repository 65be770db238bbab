/*
 * A coroutine scope over the given context that cancels the context's Job, and so its children,
 * when closed.
 */
package com.oplus.community.common.coroutines

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(
    context: CoroutineContext
) : Closeable, CoroutineScope, AutoCloseable {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
