/*
 * Lazily creates one shared set of executors: a single disk thread, a three-thread network pool,
 * and a main-thread executor.
 */
package com.platform.usercenter.mcbasic.mvvm;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The sdk's thread pools: one thread for disk, a few for network, and the main thread.
 */
public class AppExecutors {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AppExecutors sInstance;
    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private AppExecutors() {
        // A single thread, so disk tasks run one at a time in submission order.
        diskIO = Executors.newSingleThreadExecutor();
        networkIO = Executors.newFixedThreadPool(3);
        Handler handler = new Handler(Looper.getMainLooper());
        // Always posts to the main looper, even when called on the main thread, so the task runs
        // later rather than inline.
        mainThread = handler::post;
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutors();
                }
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
