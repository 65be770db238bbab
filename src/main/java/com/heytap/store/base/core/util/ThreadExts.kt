/*
 * Background and main-thread helpers: doAsync and runOnThreadPool submit to BackgroundExecutor,
 * while the main-thread helpers share one lazily made Handler on the main looper.
 */
package com.heytap.store.base.core.util

import android.os.Handler
import android.os.Looper
import com.heytap.store.platform.tools.LogUtils
import java.util.concurrent.Future

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private val crashLogger: (Throwable) -> Unit = { LogUtils.e("doAsync", "task failed", it) }

/** Runs [task] on the background pool; an exception goes to [exceptionHandler]. */
fun doAsync(exceptionHandler: ((Throwable) -> Unit)? = crashLogger, task: () -> Unit): Future<Unit> {
    return BackgroundExecutor.submit {
        try {
            task()
        } catch (t: Throwable) {
            // The exception stops here: with a null handler it is dropped silently, and the
            // returned Future completes normally either way.
            exceptionHandler?.invoke(t)
        }
    }
}

/** Same as [doAsync], for callers that name the pool. */
fun runOnThreadPool(task: () -> Unit): Future<Unit> = doAsync(task = task)

/** Runs [block] now when on the main thread, else posts it there. */
fun runOnUiThread(block: () -> Unit) {
    // On the main thread the block runs synchronously before this returns.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs [block] on the main thread after [delayMillis]. */
fun postDelayed(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delayMillis)
}
