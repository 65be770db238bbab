/*
 * Runs caller lambdas on a shared scheduled thread pool sized at twice the processor count,
 * returning a Future the caller can wait on or cancel.
 */
package com.heytap.store.base.core.util

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 后台任务执行器
 */
object BackgroundExecutor {
    private var executor: ExecutorService = Executors.newScheduledThreadPool(
        Runtime.getRuntime().availableProcessors() * 2
    )

    fun <T> submit(task: () -> T): Future<T> {
        return executor.submit(Callable { task() })
    }

}
