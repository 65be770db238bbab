/*
 * Serves the current time from a shared, replaceable Clock, so time can be frozen at a chosen
 * moment or left running. Below API 26, only System.currentTimeMillis is used.
 */
package com.heytap.common.util

import android.os.Build
import com.heytap.annotation.RequiresApi
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * 时间机
 */
@Suppress("unused")
object TimeMachine {

    /**
     * Typed as Any so the field does not name Clock, which needs API 26. It stays null until first
     * use.
     */
    private var clock: Any? = null

    /**
     * 返回当前毫秒值
     *
     * @return  当前毫秒值
     */
    fun currentTimeMillis(): Long {
        @Suppress("LiftReturnOrAssignment")
        if (clock != null && clock is Clock) {
            return (clock as Clock).millis()
        } else {
            // On API 26 and later, the first call only creates the clock and still returns system
            // time. Later calls read the clock, and a fixed clock returns the same millis every
            // time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                initClock()
            }
            return System.currentTimeMillis()
        }
    }

    /**
     * 返回时钟
     *
     * @return 时钟
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getClock(): Clock {
        if (clock == null) {
            synchronized(TimeMachine::class.java) {
                clock = Clock.systemDefaultZone()
            }
        }
        return clock as Clock
    }

    fun initClock() {
        if (clock == null) {
            synchronized(TimeMachine::class.java) {
                clock = Clock.systemDefaultZone()
            }
        }
    }

    /**
     * 获得当前日期时间
     *
     * @return 当前日期时间
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun now(): LocalDateTime {
        return LocalDateTime.now(getClock())
    }

    /**
     * 使用固定时钟（时点不变、无法流逝）
     *
     * @param date 初始时点
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun useFixedClockAt(date: LocalDateTime) {
        val zone = ZoneId.systemDefault()
        synchronized(TimeMachine::class.java) {
            // Example: 12:00 with a UTC+8 default zone becomes the instant 04:00Z.
            clock = Clock.fixed(date.atZone(zone).toInstant(), zone)
        }
    }

    /**
     * 使用系统默认时钟（时点流逝）
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun useSystemDefaultZoneClock() {
        synchronized(TimeMachine::class.java) {
            clock = Clock.systemDefaultZone()
        }
    }

}
