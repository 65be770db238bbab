/*
 * Declares an executor that takes a tag, a QueueAttr and a DispatchQueue, and fits the JDK
 * executor-service contract, its scheduled variant and AutoCloseable, so callers can treat it as a
 * plain ScheduledExecutorService. Work enters through execute, submit, the invoke methods and the
 * schedule methods. Its lifecycle runs through the shutdown methods and their status queries.
 * close passes this instance to a shared shutdown utility, so try-with-resources ends the executor
 * through that helper.
 */
package com.oplus.dispatch;

import com.veldatia.credits.ExecutorUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AbstractExecutorService normally wraps submit and invoke calls and funnels them into execute.
 * Here submit, invokeAll and invokeAny are overridden too, so those inherited wrappers are not
 * what runs for this class.
 */
public class OCDExecutorService extends java.util.concurrent.AbstractExecutorService implements java.util.concurrent.ScheduledExecutorService, AutoCloseable {

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        throw new RuntimeException("stub");
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        throw new RuntimeException("stub");
    }

    @Override
    public Future<?> submit(Runnable task) {
        throw new RuntimeException("stub");
    }

    /**
     * The DispatchQueue argument is the kind QueueManager.getGlobalQueue returns. The QueueAttr
     * can be one of its presets or come from QueueAttr.Builder.
     */
    public OCDExecutorService(String tag, QueueAttr attr, DispatchQueue queue) {
        throw new RuntimeException("stub");
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {

        throw new RuntimeException("stub");
    }

    @Override
    public void execute(Runnable command) {

        throw new RuntimeException("stub");
    }

    @Override
    public boolean isShutdown() {

        throw new RuntimeException("stub");
    }

    @Override
    public boolean isTerminated() {

        throw new RuntimeException("stub");
    }

    @Override
    public void shutdown() {

        throw new RuntimeException("stub");
    }

    @Override
    public List<Runnable> shutdownNow() {

        throw new RuntimeException("stub");
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        throw new RuntimeException("stub");
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws ExecutionException, InterruptedException {
        throw new RuntimeException("stub");
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        throw new RuntimeException("stub");
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        throw new RuntimeException("stub");
    }

    /**
     * Under the ScheduledExecutorService contract, the period is counted from the start of one run
     * to the start of the next, whatever each run takes.
     */
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new RuntimeException("stub");
    }

    /**
     * Under the ScheduledExecutorService contract, the delay is counted from the end of one run to
     * the start of the next. A task that takes 3 s with a 2 s delay therefore starts every 5 s.
     */
    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new RuntimeException("stub");
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        throw new RuntimeException("stub");
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        throw new RuntimeException("stub");
    }

    /**
     * This is the only route to shutdown that try-with-resources takes. How long it waits, or
     * whether it forces a stop, is decided by ExecutorUtils.shutdownExecutor.
     */
    @Override
    public void close() {
        ExecutorUtils.shutdownExecutor(this);
    }
}
