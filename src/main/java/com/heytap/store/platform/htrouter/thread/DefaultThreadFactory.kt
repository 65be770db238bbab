/*
 * Creates router worker threads and logs each one. Each factory instance takes the next pool
 * number from the shared POOL_NUMBER counter and numbers its own threads from 1, so the third
 * thread of the second factory is named "HTRouter task pool No.2, thread No.3". Threads are forced
 * to be non-daemon with normal priority, and an uncaught exception is only logged.
 */
package com.heytap.store.platform.htrouter.thread

import com.heytap.store.platform.htrouter.base.InternalGlobalLogger
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class DefaultThreadFactory : ThreadFactory {
    companion object {
        private val POOL_NUMBER = AtomicInteger(1)
    }

    private val threadNumber = AtomicInteger(1)
    private var group: ThreadGroup?
    private var namePrefix: String

    init {
        val sm = System.getSecurityManager()
        // Uses the security manager's thread group when one is installed, otherwise the group of
        // the thread that creates the factory.
        group = sm?.threadGroup ?: Thread.currentThread().threadGroup
        namePrefix = "HTRouter task pool No." + POOL_NUMBER.getAndIncrement() + ", thread No."
    }

    override fun newThread(r: Runnable?): Thread {
        val s = namePrefix + threadNumber.getAndIncrement()
        InternalGlobalLogger.INSTANCE.info("HTRouter::", "Thread production, name is [$s]")
        val thread = Thread(group, r, s, 0)
        if (thread.isDaemon) {
            thread.isDaemon = false
        }
        if (thread.priority != Thread.NORM_PRIORITY) {
            thread.priority = Thread.NORM_PRIORITY
        }
        thread.uncaughtExceptionHandler =
            Thread.UncaughtExceptionHandler { t, e ->
                InternalGlobalLogger.INSTANCE.info(
                    "HTRouter::",
                    "Running task appeared exception! thread [" + t.name + "], because [" + e.message.toString() + "]"
                )
            }
        return thread
    }
}
