package com.veldatia.credits;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/** Utilities for working with {@link ExecutorService}s. */
public abstract class ExecutorUtils {

    /** Wait forever until the given executor has terminated. */
    public static void shutdownExecutor(ExecutorService executor) {
        // avoid blocking if using the shared common fork join pool
        if (executor != ForkJoinPool.commonPool()) {
            // Skip the shutdown entirely when the executor has already terminated; the interrupt
            // flag then stays untouched.
            boolean isTerminated = executor.isTerminated();
            boolean isInterrupted = false;
            if (!isTerminated) {
                executor.shutdown();
                while (!isTerminated) {
                    try {
                        // The one-day timeout only bounds each wait; the loop repeats until
                        // termination, so this may block indefinitely.
                        isTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // On the first interrupt force the shutdown, then keep waiting.
                        if (!isInterrupted) {
                            // Cancelling running tasks happens at most once; later interrupts are
                            // swallowed while waiting continues.
                            executor.shutdownNow();
                            isInterrupted = true;
                        }
                    }
                }
                if (isInterrupted) {
                    // Restores the interrupt status consumed by the catch so callers can still
                    // observe it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
