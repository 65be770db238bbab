/*
 * Retries a failed cloud-config update check a limited number of times, with a fixed number of
 * seconds between attempts. attach must run first so the controller, context and statistics map
 * are present. onCheckUpdateFailed then schedules a periodic task on a one-thread scheduler; each
 * run calls checkUpdate and counts down calculationNum. When a later failure finds no attempts
 * left, the counter is reset and a custom event reporting the network state is recorded.
 * onRetrySuccess resets the counter and cancels the task.
 */
package com.oplus.nearx.cloudconfig.retry

import android.content.Context
import com.oplus.common.Logger
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.device.DeviceInfo
import com.oplus.nearx.cloudconfig.util.isConnectNet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CustomRetryPolicy(private var retryNum: Int = 3, private var retryTime: Long = 30) :
    IRetryPolicy {

    private var mStatisticsData: MutableMap<String, String>? = null
    private var mContext: Context? = null
    private var mScheduledFuture: ScheduledFuture<*>? = null
    private var mConfigCtrl: CloudConfigCtrl? = null
    /**
     * Connectivity sampled by the latest scheduled run; it picks the step value and the message of
     * the recorded event.
     */
    private var mNetState = false
    private val netDownStateErrorMsg = "网络处于关闭状态....重试失败"
    private val netConnectStateErrorMsg = "网络处于连接状态....重试失败"
    /**
     * Attempts left in the current round; it starts at retryNum, is lowered per executed retry,
     * and is restored on success or exhaustion.
     */
    private var calculationNum = 0
    /**
     * Tag of the last handled failure, so a repeated tag does not start another retry.
     */
    private var currTime = ""
    private var mScheduleService: ScheduledExecutorService? = null

    /**
     * Non-positive arguments fall back to defaults, e.g. CustomRetryPolicy(0, -5) behaves like
     * CustomRetryPolicy(3, 30).
     */
    init {
        if (retryNum <= 0) {
            retryNum = 3
        }
        if (retryTime <= 0) {
            retryTime = 30
        }
        calculationNum = retryNum

        mScheduleService =
            Executors.newScheduledThreadPool(1)
    }

    override fun attach(
        cloudConfigCtrl: CloudConfigCtrl,
        context: Context,
        map: Map<String, String>
    ) {
        this.mContext = context
        this.mConfigCtrl = cloudConfigCtrl
        // Works on a copy of the caller's map, extended with network type and client version;
        // later statistics writes change only this copy.
        mStatisticsData = map.toMutableMap()
        mStatisticsData?.put("net_type", DeviceInfo.getNetworkType(context))
        mStatisticsData?.put("client_version", "3.4.8")
    }


    override fun getRetryTime(): Long {
        // Converts seconds to milliseconds, e.g. 30 gives 30000.
        return retryTime * 1000
    }

    override fun onNetChanged() {

    }

    override fun onRetrySuccess() {
        calculationNum = retryNum
        cancelFuture()
    }

    private fun cancelFuture() {
        if (mScheduledFuture != null) {
            mConfigCtrl?.logger?.d(TAG, "custom retry policy cancel Task")
            val cancel = mScheduledFuture?.cancel(true)
            // The reference is cleared only when cancel reports true; otherwise it stays until a
            // new task replaces it.
            if (cancel != null && cancel) {
                mScheduledFuture = null
            }
        }
    }

    override fun onCheckUpdateFailed(tag: String) {
        if (currTime != tag) {
            currTime = tag
            retryCheckUpdate()
        }
    }

    private fun retryCheckUpdate() {
        // With attempts left, any pending task is replaced by a new one; otherwise the round is
        // reset and the event recorded. With retryNum 3, three checks run, and the next distinct
        // failure records the event instead.
        if (calculationNum > 0) {
            if (mScheduledFuture != null) {
                cancelFuture()
            }
            mScheduledFuture = retry()
        } else {
            calculationNum = retryNum
            recordCustomEvent()

        }
    }

    /**
     * 记录自定义事件
     */
    private fun recordCustomEvent() {
        mContext?.let { context ->
            if (mConfigCtrl != null) {
                // Step is -10 when the last run saw a connected network and -9 when it did not.
                val statisticsRetryState = statisticsRetryState(
                    if (mNetState) -10 else -9,
                    "false",
                    if (mNetState) netConnectStateErrorMsg else netDownStateErrorMsg
                )
                mConfigCtrl?.recordCustomEvent(
                    context,
                    "10010",
                    "10013",
                    statisticsRetryState
                )
            }
        }
    }


    private fun retry(): ScheduledFuture<*>? {
        var scheduledFuture: ScheduledFuture<*>? = null
        mScheduleService?.let {

            // The first run waits retryTime seconds, and runs repeat at that period until
            // cancelled.
            scheduledFuture = mScheduleService?.scheduleAtFixedRate(object : Runnable {
                override fun run() {
                    // When the network listener flag is set, the round is treated as successful
                    // instead of retried.
                    if (CloudConfigCtrl.isNetWorkListenerFirst().get()) {
                        onRetrySuccess()
                        return
                    }
                    if (mScheduleService != null && mScheduleService!!.isShutdown) {
                        return
                    }
                    mNetState = if (mContext != null) isConnectNet(mContext!!) else false

                    if (!Thread.currentThread().isInterrupted) {
                        // Runs without a network retry whatever the counter says; connected runs
                        // retry only while attempts remain, else the counter is reset.
                        if (!mNetState) {
                            retryExecute()
                        } else if (mNetState && calculationNum > 0) {
                            retryExecute()
                        } else {
                            calculationNum = retryNum
                        }
                    } else {
                        mConfigCtrl?.logger?.d(TAG, "custom retry policy exception")
                    }

                }

            }, retryTime, retryTime, TimeUnit.SECONDS)
        }

        return scheduledFuture
    }


    private fun retryExecute() {
        mConfigCtrl?.logger?.d(TAG, "custom retry policy netState:$mNetState start")
        mConfigCtrl?.checkUpdate(true)
        // After requesting the check and lowering the counter, the current periodic task is
        // cancelled, so it stops after this run.
        calculationNum--
        cancelFuture()
    }

    /**
     * 组装重试统计数据
     */
    private fun statisticsRetryState(
        state: Int,
        success: String,
        errorMessage: String
    ): Map<String, String> {
        // Values are written into the shared map, so they persist into later events.
        mStatisticsData?.put("time_stamp", System.currentTimeMillis().toString())
        mStatisticsData?.put("step", state.toString())
        mStatisticsData?.put("is_success", success)
        mStatisticsData?.put("is_success", errorMessage)
        // Returns a read-only snapshot, or an empty map when attach has not run.
        return mStatisticsData?.toMap() ?: ConcurrentHashMap()
    }

    companion object {

        private const val TAG = "CustomPolicyTAG"
    }
}
