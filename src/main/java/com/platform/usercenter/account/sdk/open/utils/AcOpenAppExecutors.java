/*
 * Shares one disk-I/O executor through a lazily created singleton.
 */
package com.platform.usercenter.account.sdk.open.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AcOpenAppExecutors {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AcOpenAppExecutors INSTANCE;

    private final Executor diskIO;

    public AcOpenAppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public AcOpenAppExecutors() {
        // The default executor has one thread, so disk tasks run one at a time in the order
        // submitted.
        this(Executors.newSingleThreadExecutor());
    }

    public static AcOpenAppExecutors getInstance() {
        if (INSTANCE == null) {
            synchronized (AcOpenAppExecutors.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AcOpenAppExecutors();
                }
            }
        }
        return INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }

}
