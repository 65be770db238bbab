/*
 * Base for single-worker threads: callers enqueue tasks from any thread, and on a message the
 * looper drains the queue in order, calling onTask for each task. When the queue empties, it
 * schedules an idle message. If no task arrives before that message fires, exit marks the thread
 * finished, quits the looper and calls onFinishThread; after that, addTask throws. Subclasses
 * supply onTask and getIdleMillis, and may extend onFinishThread.
 */
package com.heytap.statistics.upload.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.LinkedList;
import java.util.Queue;

/**
 * HandlerThread that drains a queue of distinct tasks and quits itself after getIdleMillis of
 * idleness. After it finishes it rejects new tasks.
 */
public abstract class TaskThread<T> extends HandlerThread {
    /**
     * Static, so every TaskThread instance shares this one queue lock.
     */
    private static final Object TASK_LOCK = new Object();

    private static final int MSG_IDLE = 100;
    private static final int MSG_NEW_TASK = 101;

    /**
     * Set by exit and read under mStateLock by addTask and the subclasses' getInstance.
     */
    private volatile boolean isFinished;

    private Queue<T> mTaskQueue = new LinkedList<T>();
    private final Object mStateLock = new Object();
    private Handler mHandler;// 消息处理器

    protected TaskThread(String name) {
        super(name);
        Thread.currentThread().setPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }

    @Override
    public void start() {
        // getLooper blocks until the new thread's looper is ready, so mHandler exists once start
        // returns; addTask must not run before start.
        super.start();
        Looper looper = getLooper();
        mHandler = new Handler(looper, mCallback);
    }

    public void addTask(T task, long triggerTime) {
        if (isFinished()) {
            throw new IllegalThreadStateException("Thread has died.");
        }

        // A new task cancels a pending idle exit. A drain that is already pending is left as is,
        // so a later, shorter triggerTime does not bring it forward.
        if (addTask(task)) {
            if (mHandler.hasMessages(MSG_IDLE)) {
                mHandler.removeMessages(MSG_IDLE);
            }

            if (!mHandler.hasMessages(MSG_NEW_TASK)) {
                mHandler.sendEmptyMessageDelayed(MSG_NEW_TASK, triggerTime);
            }

        }
    }


    private boolean addTask(T task) {
        synchronized (TASK_LOCK) {
            // Rejects null and any task equal to one already queued; for example, adding Integer 9
            // twice before the drain leaves one entry.
            if (task != null && !mTaskQueue.contains(task)) {
                return mTaskQueue.offer(task);
            }
            return false;
        }
    }

    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_TASK: {
                    // Drains until the queue is empty, including tasks added while draining. The
                    // idle timer is armed right after the last task, and addTask removes it if new
                    // work arrives.
                    while (hasTask()) {
                        T task = null;
                        try {
                            task = pollTask();
                        } catch (Exception e) {

                        }

                        if (task != null) {
                            onTask(task);
                        }

                        if (!hasTask()) {
                            long idleTime = getIdleMillis();

                            mHandler.sendEmptyMessageDelayed(MSG_IDLE, idleTime);
                        }
                    }
                    return true;
                }
                case MSG_IDLE: {
                    exit();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Re-checks the queue so that a task added after the idle message was posted keeps the thread
     * alive. The finished flag is set before quitting, so concurrent addTask calls throw and
     * callers build a new thread.
     */
    private synchronized void exit() {
        if (isFinished() || hasTask()) {
            return;
        }

        Looper looper = getLooper();
        if (looper != null) {
            setFinished(true);
            looper.quit();
            onFinishThread();
        }
    }

    private boolean hasTask() {
        synchronized (TASK_LOCK) {
            return mTaskQueue != null && !mTaskQueue.isEmpty();
        }
    }

    private T pollTask() {
        synchronized (TASK_LOCK) {
            if (mTaskQueue != null && !mTaskQueue.isEmpty()) {
                return mTaskQueue.poll();
            }
            return null;
        }
    }

    private void setFinished(boolean isFinished) {
        synchronized (mStateLock) {
            this.isFinished = isFinished;
        }
    }

    /**
     * Drops queued tasks; a pending drain message then finds nothing to run and re-arms nothing.
     */
    public void cleanAllTask() {
        synchronized (TASK_LOCK) {
            if (mTaskQueue != null) {
                mTaskQueue.clear();
            }
        }
    }

    public boolean isFinished() {
        synchronized (mStateLock) {
            return isFinished;
        }
    }

    /**
     * 处理任务
     */
    protected abstract void onTask(T task);

    /**
     * 获取线程空闲多久后退出的时长
     */
    protected abstract long getIdleMillis();

    /**
     * 线程执行完毕
     */
    protected void onFinishThread() {

    }
}
