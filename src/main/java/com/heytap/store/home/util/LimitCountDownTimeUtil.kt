/*
 * Turns an end time and a server timestamp into a per-second countdown, delivering each tick as a
 * TimeEntity of zero-padded day, hour, minute and second strings. countDown is the entry point: it
 * either emits an all-zero entity at once or hands off to startTimer, which cancels any running
 * timer before building a SurpriseCountDownTimer. The single timer field is shared state, so
 * calling countDown again replaces the earlier countdown rather than running two.
 */
package com.heytap.store.home.util

import android.os.CountDownTimer
import com.heytap.store.home.bean.TimeEntity
import com.heytap.store.home.timer.SurpriseCountDownTimer

/**
 * 惊喜抢购计时器
 */
class LimitCountDownTimeUtil {

    companion object {
        const val ZERO = "0"
        const val SEC_MILLS = 1000
        const val MINUTE_SEC = 60
        const val HOUR_SEC = 60 * MINUTE_SEC
        const val DAY_SEC = 24 * HOUR_SEC
    }


    //计时器
    private var timer: CountDownTimer? = null

    /**
     * 格式化成两位
     */
    private fun formatTime(time: Long): String {
        // Values 0 to 9 gain a leading zero, e.g. 7 becomes "07"; 10 and above are returned
        // unchanged.
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }

    /**
     * 初始化倒计时
     *
     * @param activityEndTime 活动结束时间
     * @param systemTimestamp 当前系统时间戳
     */
    private fun startTimer(
        activityEndTime: Long?,
        systemTimestamp: Long?,
        timeCallback: (TimeEntity) -> Unit
    ) {
        //停止timer
        timer?.cancel()

        // Remaining time is measured against the passed timestamp, not the device clock; if either
        // value is null, no timer is created and the old one stays cancelled.
        val remainTime = if (systemTimestamp != null && activityEndTime != null) {
            activityEndTime - systemTimestamp
        } else {
            null
        }
        //开始
        timer = remainTime?.let { time ->
            SurpriseCountDownTimer(time, 1000) { remainTimeMills ->
                val calculationTime = remainTimeMills / SEC_MILLS
                //天
                val day = calculationTime / DAY_SEC
                val date = calculationTime % DAY_SEC
                //小时
                val hour = date / HOUR_SEC
                // Example: 90061000 ms is 90061 s, giving day 1, hour 3661 / 3600 = 1, remainder
                // 61, minute 1 and second 1.
                val hourRemainder = calculationTime % HOUR_SEC
                //分钟
                val minutes = hourRemainder / MINUTE_SEC
                //秒
                val second = hourRemainder % MINUTE_SEC
                val timeEntity = TimeEntity()
                //天不为0 格式为  00d 00时
                if (day == 0L) {
                    timeEntity.isDay = false
                } else {
                    timeEntity.isDay = true
                    timeEntity.day = formatTime(day) + "d"
                }
                timeEntity.hour = formatTime(hour)
                timeEntity.minute = formatTime(minutes)
                timeEntity.second = formatTime(second)
                timeCallback.invoke(timeEntity)
            }
        }?.start()
    }

    /**
     * 倒计时
     * @param activityEndTime  活动结束时间
     * @param systemTimestamp  当前系统时间戳
     */
    fun countDown(
        activityEndTime: Long,
        systemTimestamp: Long?,
        timeCallback: (TimeEntity) -> Unit
    ) {
        if (activityEndTime <= System.currentTimeMillis()) {
            //活动结束
            val timeEntity = TimeEntity()
            timeEntity.isDay = false
            timeEntity.day = ZERO
            timeEntity.hour = ZERO
            timeEntity.minute = ZERO
            timeEntity.second = ZERO
            timeCallback.invoke(timeEntity)
            timer?.cancel()
        } else {
            //活动未结束
            startTimer(activityEndTime, systemTimestamp, timeCallback)
        }

    }
}
