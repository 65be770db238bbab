/*
 * Turns an asynchronous service binding into a blocking call. onServiceConnected hands the binder
 * to a one-slot queue through a task on a shared executor, and takeBinder waits on that queue
 * until it arrives, once per instance.
 */
package com.netease.mobsec.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceWaiter implements ServiceConnection {
    /**
     * Up to three threads, with idle ones ending after 60 seconds; once 2048 tasks are queued,
     * further tasks are dropped silently by DiscardPolicy.
     */
    public static final ThreadPoolExecutor EXECUTOR =
            new ThreadPoolExecutor(0, 3, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(2048),
                    new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Capacity one: a second binder is refused by offer while the first is still waiting.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue =
            new LinkedBlockingQueue<>(1);
    public boolean bound = false;

    /**
     * One call only: a second call throws IllegalStateException, and the first blocks until a
     * binder is offered.
     */
    public IBinder takeBinder() throws InterruptedException {
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        return binderQueue.take();
    }

    @Override
    public void onServiceConnected(ComponentName name,
            final IBinder service) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    binderQueue.offer(service);
                } catch (Throwable ignore) {
                }
            }
        });
    }

    /**
     * Nothing is cleared on disconnect; a binder already taken stays with the caller.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
