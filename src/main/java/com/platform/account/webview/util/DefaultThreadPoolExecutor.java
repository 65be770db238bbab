/*
 * Thread pool that logs failures from its tasks through AccountLogUtil at error level. It also
 * implements AutoCloseable so it can be used in try-with-resources, and close hands shutdown to
 * ExecutorUtils.shutdownExecutor.
 */
package com.platform.account.webview.util;

import com.veldatia.credits.ExecutorUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable{
    private static final String TAG = "DefaultThreadPoolExecutor";

    public DefaultThreadPoolExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime,
                                     TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    protected void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        // Tasks passed to submit are wrapped in a Future that stores their exception instead of
        // throwing it, so throwable arrives null. The task is already finished here, so get
        // returns at once and surfaces either the cancellation or the task's own cause.
        if (throwable == null && runnable instanceof Future) {
            try {
                ((Future<?>) runnable).get();
            } catch (CancellationException e) {
                throwable = e;
            } catch (ExecutionException e) {
                throwable = e.getCause();
            } catch (InterruptedException e) {
                // ignore/reset
                Thread.currentThread().interrupt();
            }
        }
        if (throwable != null) {
            AccountLogUtil.e(TAG, String.format("Running thread appeared exception! Thread [%s], because [%s]",
                    Thread.currentThread().getName(), throwable.getMessage()));
        }
    }

    @Override
    public void close() {
        ExecutorUtils.shutdownExecutor(this);
    }
}
