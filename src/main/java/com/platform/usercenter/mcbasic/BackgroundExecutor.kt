/*
 * Runs submitted lambdas on one shared thread pool sized at twice the processor count and returns
 * a Future for each result.
 */
package com.platform.usercenter.mcbasic

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object BackgroundExecutor {
    private var executor: ExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)

    fun <T> submit(task: () -> T): Future<T> = executor.submit(Callable(task))
}
