/*
 * Sends work to one shared fixed thread pool or to the main thread.
 */
package com.platform.usercenter.mctools.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The sdk's worker pool and the main thread.
 */
public class BackgroundExecutor {
    /**
     * Sized at twice the processor count, e.g. 16 threads on 8 cores; further tasks wait in the
     * pool's unbounded queue, and the pool is never shut down.
     */
    private static final ExecutorService WORK = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Executor getWorkExecutor() {
        return WORK;
    }

    public static Handler getMainHandler() {
        return MAIN;
    }

    public static void runOnWorkThread(Runnable runnable) {
        WORK.execute(runnable);
    }

    public static void runOnWorkHandler(Runnable runnable) {
        WORK.execute(runnable);
    }

    /**
     * On the main thread the runnable runs at once, before this returns; from any other thread it
     * is posted and runs later.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
