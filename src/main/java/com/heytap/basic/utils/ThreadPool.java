/*
 * Sends work either to the main looper through one shared Handler or to one cached pool that makes
 * threads as needed and reuses idle ones. For the UI thread, execute and runOnUiThread run the
 * task inline when the caller is already on the main thread, while post always queues it. Worker
 * work always goes to the pool.
 */
package com.heytap.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Main-thread handler and a worker pool for the web container.
 */
public class ThreadPool {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    public static boolean isMainThread() {
        // Compares loopers, so a background thread with its own looper still counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs at once when already on the wanted thread, else hands over. */
    public static void execute(boolean uiThread, Runnable runnable) {
        if (uiThread) {
            if (isMainThread()) {
                runnable.run();
            } else {
                MAIN.post(runnable);
            }
        } else {
            runOnWorkThread(runnable);
        }
    }

    /** Always queues, on the main looper or on a worker. */
    public static void post(boolean uiThread, Runnable runnable) {
        if (uiThread) {
            MAIN.post(runnable);
        } else {
            WORKER.execute(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        execute(true, runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
