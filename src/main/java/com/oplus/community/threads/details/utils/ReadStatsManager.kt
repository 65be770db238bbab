/*
 * Counts active reading time on a Looper thread and reports progress toward a completion duration.
 * reportReadingStart stamps the clock and posts MSG; each handled message adds the time since the
 * last stamp, works out the remaining time, and then either fires onFinish or calls onTick and
 * reschedules itself. reportReadingPaused removes the pending message so paused time is not
 * counted, and cancel resets the totals and marks the instance finished for good. Timing state is
 * guarded by the instance monitor, but the callback list is changed without it.
 */
package com.oplus.community.threads.details.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.annotation.MainThread

/**
 * 阅读时长管理类
 *
 * 累计用户在当前详情页的有效阅读时间，并与预期的阅读完成时长比较。
 * 暂停时停止计时，在[reportReadingStart]时从已累计的时间继续计时，而不是重新开始。
 * <p>
 * 注意：需要在有 Looper 的线程（主线程）上创建和调用
 * <p>
 * 计时使用[SystemClock.elapsedRealtime]，不受系统时间更改的影响
 */
class ReadStatsManager private constructor(
    /**
     * 完成率时间长短
     */
    private val completionMillis: Long,
    /**
     * 刷新间隔
     */
    private val refreshInterval: Long
) {
    /**
     * 累计阅读时间
     */
    private var mAccumulateReadingTime: Long = 0

    /**
     * 上次阅读时间戳
     */
    private var mLastReadingCheckTime: Long = 0

    /**
     * 是否终止
     */
    private var mFinished = false

    /**
     * 是否暂停
     */
    private var mPaused = false

    /**
     * Created on first add and set back to null when it becomes empty, so each reader checks for
     * null first.
     */
    private var mCallbacks: MutableList<Callback>? = null
    private val mHandler: Handler

    init {
        // The handler is bound to the looper of the constructing thread; a thread without a looper
        // throws here.
        val looper = Looper.myLooper()
        if (looper == null) {
            throw RuntimeException(
                "Can't create handler inside thread " + Thread.currentThread()
                    + " that has not called Looper.prepare()"
            )
        }
        mHandler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                // This locks the manager, not the handler, so it shares one monitor with the
                // @Synchronized methods.
                synchronized(this@ReadStatsManager) {
                    // A message that was already queued before a pause does nothing once paused.
                    if (mPaused) {
                        return
                    }
                    val curReadingCheckTime = SystemClock.elapsedRealtime()
                    // 上次记录时间与这次之间的时间差，就是这段时间的实际阅读时间，需要累计
                    mAccumulateReadingTime += curReadingCheckTime - mLastReadingCheckTime
                    mLastReadingCheckTime = curReadingCheckTime
                    // 检查是否累计阅读满预期的时间了
                    val millisLeft = completionMillis + mLastReadingCheckTime -
                        mAccumulateReadingTime - SystemClock.elapsedRealtime()
                    if (millisLeft <= 0) {
                        // 已经达到 completionMillis 的时长，标记完成
                        notifyOnFinish()
                    } else {
                        // The onTick time is measured so the next message lands on the refresh
                        // cadence.
                        var lastTickStart = SystemClock.elapsedRealtime()
                        notifyOnTick(millisLeft)

                        // 下一次调用的时间间隔需扣除 onTick 回调的耗时
                        val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
                        // Example with refreshInterval 1000: a 300 ms tick gives a delay of 700. A
                        // 2300 ms tick gives -1300, then -300, then 700 after whole intervals are
                        // added.
                        var delay = if (millisLeft < refreshInterval) {
                            // 剩余时间不足一个刷新周期，在剩余时间后再调度
                            millisLeft - lastTickDuration
                        } else {
                            // 计算到下个周期的时间
                            var delay = refreshInterval - lastTickDuration

                            // special case: 如果 lastTickDuration 大于刷新间隔，delay 会为负数，跳过这些周期
                            while (delay < 0) delay += refreshInterval
                            delay
                        }

                        // 保证 delay 不为负数
                        if (delay < 0) delay = 0
                        sendMessageDelayed(obtainMessage(MSG), delay)
                    }
                }
            }
        }
    }

    /**
     * 添加时间更新回调
     * [callback]：回调对象
     */
    fun addCallback(callback: Callback) {
        // Callback list changes are not synchronized; they are expected on the looper thread.
        if (null == mCallbacks) {
            mCallbacks = ArrayList<Callback>()
        }
        mCallbacks!!.add(callback)
    }

    /**
     * 取消倒计时
     */
    @Synchronized
    fun cancel() {
        // 终止的话，也必然是暂停了
        mPaused = true
        mFinished = true
        // Removing the pending message stops ticks; zeroing both times means nothing carries over.
        mHandler.removeMessages(MSG)
        mLastReadingCheckTime = 0
        mAccumulateReadingTime = 0
    }

    @Synchronized
    fun isFinished(): Boolean {
        // True after onFinish has fired or after cancel.
        return mFinished
    }

    /**
     * 移除倒计时回调
     */
    fun removeAllCallbacks() {
        if (mCallbacks == null) {
            return
        }
        mCallbacks!!.clear()
        // Setting the list to null keeps the null-means-empty rule that the notify methods rely
        // on.
        mCallbacks = null
    }

    /**
     * 移除指定回调
     * [callback]：回调
     */
    fun removeCallback(callback: Callback) {
        if (mCallbacks == null) {
            return
        }
        mCallbacks!!.remove(callback)
        if (mCallbacks!!.size == 0) {
            // An emptied list is set to null, as in removeAllCallbacks.
            mCallbacks = null
        }
    }

    /**
     * 报告阅读暂停
     */
    @Synchronized
    fun reportReadingPaused() {
        // 结束状态，只能调 cancel
        if (mFinished) {
            return
        }
        // The time since the last handled message is not added here, and reportReadingStart later
        // resets the check time, so that partial interval is not counted.
        mPaused = true
        mHandler.removeMessages(MSG)
    }

    /**
     * 报告阅读开始
     */
    @Synchronized
    fun reportReadingStart(): ReadStatsManager {
        // This is cleared even when finished, but no message is posted in that case, so a
        // cancelled instance does not restart.
        mPaused = false

        // special case: 完成时长不大于0时直接通知完成
        if (completionMillis <= 0) {
            // With a zero or negative duration, onFinish fires at once; repeated starts do nothing
            // more because notifyOnFinish returns early once finished.
            notifyOnFinish()
        } else if (!mFinished) {
            // 记录开始计时的时间点
            mLastReadingCheckTime = SystemClock.elapsedRealtime()
            // The first message is handled right away, adds about zero time and gives the first
            // onTick.
            mHandler.sendMessage(mHandler.obtainMessage(MSG))
        }
        // Returns this so creation and start can be chained.
        return this
    }

    @Synchronized
    private fun notifyOnFinish() {
        // onFinish fires at most once per instance; mFinished is set only after every callback has
        // run.
        if (mFinished) {
            return
        }
        if (null != mCallbacks) {
            for (callback in mCallbacks!!) {
                callback.onFinish()
            }
        }
        mFinished = true
    }

    /**
     * This is not synchronized itself; it is called only from inside the handler's synchronized
     * block.
     */
    private fun notifyOnTick(millisUntilFinished: Long) {
        if (null != mCallbacks) {
            for (callback in mCallbacks!!) {
                callback.onTick(millisUntilFinished)
            }
        }
    }

    /**
     * 完成阅读的回调通知接口
     */
    interface Callback {
        /**
         * 阅读状态更新回调
         * [millisUntilFinished]：距离阅读完成的剩余时间
         */
        fun onTick(millisUntilFinished: Long)

        /**
         * 阅读完成回调
         */
        fun onFinish()
    }

    /**
     * 阅读状态
     */
    sealed class ReadStats {
        /**
         * 正在阅读状态
         *  [remainingTime]：剩余阅读时长
         */
        data class Reading(val remainingTime: Long) : ReadStats()

        /**
         * 阅读完成状态
         */
        data object Finished : ReadStats()
    }

    companion object {
        private const val MSG = 1

        /**
         * 创建阅读时间统计工具
         * @param completionMillis 完成阅读所需时长，不大于0时开始计时即回调完成
         * @param refreshInterval 每隔多久回调一次进度
         */
        @MainThread
        fun newInstance(completionMillis: Long, refreshInterval: Long): ReadStatsManager {
            // Must run on a thread that has a Looper, because the constructor binds its handler to
            // that looper.
            return ReadStatsManager(completionMillis, refreshInterval)
        }
    }
}
