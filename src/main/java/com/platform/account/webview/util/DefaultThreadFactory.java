/*
 * Names threads after the pool with a counter starting at 1, so a factory built with "log" makes
 * "log-1", "log-2" and so on. The AtomicInteger keeps names unique when several threads ask at
 * once.
 */
package com.platform.account.webview.util;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads "<pool>-<n>".
 */
public class DefaultThreadFactory implements ThreadFactory {
    private final String mName;
    private final AtomicInteger mCount = new AtomicInteger();

    public DefaultThreadFactory(String name) {
        mName = name;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, mName + "-" + mCount.incrementAndGet());
    }
}
