/*
 * Runs work on lazily built executors and the main looper, all reached through one private
 * companion instance. The two scheduler executors are single threaded, so their tasks run one at a
 * time in submission order, while the IO executor is a cached pool. The lock helpers wrap a
 * ReentrantReadWriteLock, and runInBlock turns a callback submission into a blocking call.
 */
package com.platform.usercenter.common.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.JvmStatic

class AcThreadPoolUtils {

    /**
     * Created on first use; with 8 processors it gets 9 core and 17 maximum threads, and extra
     * idle threads end after 1 second.
     */
    private val workerThread: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }
    private val schedulerThread: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val schedulerCallBackThread: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val ioThread: ExecutorService by lazy { Executors.newCachedThreadPool() }
    private val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

    companion object {
        private const val KEEP_ALIVE_TIME = 1L

        private val INSTANCE = AcThreadPoolUtils()

        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

        @JvmField
        internal val CORE_POOL_SIZE = CPU_COUNT + 1

        @JvmField
        internal val MAX_POOL_SIZE = 2 * CPU_COUNT + 1

        @JvmStatic
        fun isMainThread(): Boolean {
            // Threads without a looper get null here and report false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        fun <T> readLock(lock: ReentrantReadWriteLock, action: () -> T): T {
            val readLock = lock.readLock()
            readLock.lock()
            try {
                // The finally block releases the lock even when action throws.
                return action()
            } finally {
                readLock.unlock()
            }
        }

        @JvmStatic
        fun <T> runInBlock(timeout: Long, async: Submitter<T>.() -> Unit): T? {
            val countDownLatch = CountDownLatch(1)
            var response: T? = null
            try {
                async.invoke(object : Submitter<T> {
                    override fun submit(res: T?) {
                        response = res
                        countDownLatch.countDown()
                    }
                })
                // A timeout of 0 waits until submit is called; otherwise, after timeout
                // milliseconds, the result is whatever was submitted by then, or null.
                if (timeout == 0L) {
                    countDownLatch.await()
                } else {
                    countDownLatch.await(timeout, TimeUnit.MILLISECONDS)
                }
            } catch (e: Exception) {
                // Exceptions from the block or an interrupted wait are logged, and the current
                // response is returned.
                AcLogUtil.e("AcThreadPoolUtils", "runInBlock error: ${e.message}")
            }
            return response
        }

        @JvmStatic
        fun runOnIoThread(runnable: Runnable) {
            INSTANCE.ioThread.execute(runnable)
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (isMainThread()) {
                runnable.run()
            } else {
                INSTANCE.mainThread.post(runnable)
            }
        }

        @JvmStatic
        fun runOnSchedulerCallBackThread(runnable: Runnable) {
            INSTANCE.schedulerCallBackThread.execute(runnable)
        }

        @JvmStatic
        fun runOnSchedulerThread(runnable: Runnable) {
            INSTANCE.schedulerThread.execute(runnable)
        }

        @JvmStatic
        fun runOnWorkerThread(runnable: Runnable) {
            INSTANCE.workerThread.execute(runnable)
        }

        @JvmStatic
        fun <T> writeLock(lock: ReentrantReadWriteLock, action: () -> T): T {
            // A read lock cannot be upgraded, so the thread's own read holds are dropped before it
            // takes the write lock, or it would wait on itself; with readHoldCount 2 there are two
            // unlocks here and two relocks after action.
            val readLock = lock.readLock()
            // how many read locks held by current thread
            val holdCount =
                if (lock.writeHoldCount == 0) lock.readHoldCount else 0
            for (i in 0 until holdCount) {
                readLock.unlock()
            }
            val writeLock = lock.writeLock()
            writeLock.lock()
            try {
                return action()
            } finally {
                // Read holds come back before the write lock is released, so the thread leaves
                // with the read count it entered with.
                for (i in 0 until holdCount) {
                    readLock.lock()
                }
                writeLock.unlock()
            }
        }
    }
}
