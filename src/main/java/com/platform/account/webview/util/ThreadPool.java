/*
 * Routes runnables to the main thread or to one of two fixed-size background pools. The
 * main-thread executor runs a task inline when already on the main looper and otherwise posts it
 * through a Handler. The IO and work pools are DefaultThreadPoolExecutor instances. Each executor
 * sits in its own holder class, so it is created on first use.
 */
package com.platform.account.webview.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    public static void postOnUiThread(@NonNull Runnable runnable) {
        // Always posts, even from the main thread, so the task runs on a later loop pass; this is
        // how post differs from execute for the main thread.
        MainExecutorHolder.EXECUTOR.getHandler().post(runnable);
    }

    public static void postOnUiThread(@NonNull Runnable runnable, long delayMillis) {
        MainExecutorHolder.EXECUTOR.getHandler().postDelayed(runnable, delayMillis);
    }

    private ThreadPool() {
        // Throwing here stops instantiation even through reflection.
        throw new IllegalStateException("illegal to access this constructor method!");
    }

    public static void execute(boolean isMainThread, @NonNull Runnable runnable) {
        if (isMainThread) {
            runOnUiThread(runnable);
        } else {
            runOnWorkThread(runnable);
        }
    }

    public static void post(boolean isMainThread, @NonNull Runnable runnable) {
        if (isMainThread) {
            postOnUiThread(runnable);
        } else {
            runOnWorkThread(runnable);
        }
    }

    public static void removeOnUiThread(@NonNull Runnable runnable) {
        // Removes only pending posts of this same runnable object; a task that runOnUiThread
        // already ran inline is unaffected.
        MainExecutorHolder.EXECUTOR.getHandler().removeCallbacks(runnable);
    }

    public static void runOnIOThread(@NonNull Runnable runnable) {
        IOExecutorHolder.EXECUTOR.execute(runnable);
    }

    public static void runOnUiThread(@NonNull Runnable runnable) {
        MainExecutorHolder.EXECUTOR.execute(runnable);
    }

    public static void runOnWorkThread(@NonNull Runnable runnable) {
        WorkExecutorHolder.EXECUTOR.execute(runnable);
    }

    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final class IOExecutorHolder {
        private static final String THREAD_POOL_NAME = "ThreadPool.IOExecutor";
        /**
         * Twice the processor count plus one, e.g. 17 threads on 8 processors. Core equals max and
         * the queue is unbounded, so the thread count never changes and extra tasks wait in the
         * queue.
         */
        private static final int THREAD_COUNT = 2 * CPU_COUNT + 1;
        private static final Executor EXECUTOR = new DefaultThreadPoolExecutor(
                THREAD_COUNT,
                THREAD_COUNT,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new DefaultThreadFactory(THREAD_POOL_NAME));
    }

    private static final class MainExecutorHolder {
        private static final MainExecutor EXECUTOR = new MainExecutor();

        private static class MainExecutor implements Executor {
            @NonNull
            private final Handler mHandler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(@NonNull Runnable runnable) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    runnable.run();
                } else {
                    mHandler.post(runnable);
                }
            }

            @NonNull
            public Handler getHandler() {
                return mHandler;
            }
        }
    }

    private static final class WorkExecutorHolder {
        private static final String THREAD_POOL_NAME = "ThreadPool.WorkExecutor";
        /**
         * Processor count plus one, e.g. 9 threads on 8 processors.
         */
        private static final int THREAD_COUNT = CPU_COUNT + 1;
        private static final Executor EXECUTOR = new DefaultThreadPoolExecutor(
                THREAD_COUNT,
                THREAD_COUNT,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new DefaultThreadFactory(THREAD_POOL_NAME));
    }
}
