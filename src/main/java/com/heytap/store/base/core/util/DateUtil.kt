/*
 * Formats epoch-millisecond timestamps into fixed US-locale strings for coupons, messages and
 * order lists, and counts the whole days elapsed since a timestamp. Each pattern is a single
 * SimpleDateFormat kept for the object's lifetime and reused on every call. Each one formats in
 * the default time zone captured when it was built. Null timestamps give an empty string. The
 * private unit helpers chain seconds to minutes to hours to days, with truncating division at
 * every step.
 */
package com.heytap.store.base.core.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * Month and day are unpadded, so month 3 day 5 gives 3.5, while couponsUseDateFormat gives
     * 03.05.
     */
    private val couponsDateFormat = SimpleDateFormat("M.d", Locale.US)

    private val couponsNotBeginDateFormat = SimpleDateFormat("MM.dd yyyy", Locale.US)

    private val couponsUseDateFormat = SimpleDateFormat("MM.dd", Locale.US)

    private val commonDateFormat = SimpleDateFormat("dd MM, yyyy", Locale.US)

    private val promotionMessageDateFormat =
        SimpleDateFormat(
            "dd-MM-yyyy HH:mm:ss", Locale.US
        )

    private val systemMessageDateFormat = SimpleDateFormat("MM-dd, HH:mm", Locale.US)

    /**
     * MMM with Locale.US yields English month abbreviations such as Mar, regardless of the device
     * language.
     */
    private val orderListDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

    /**
     *   时间单位转换
     */

    private fun toHours(millis: Long): Long {
        // Truncation happens at each step, so 7,199,999 ms is 7199 s, then 119 min, then 1 hour.
        return toMinutes(millis) / 60
    }

    private fun toSeconds(millis: Long): Long {
        return millis / 1000
    }

    private fun toDays(millis: Long): Long {
        return toHours(millis) / 24
    }

    private fun toMinutes(millis: Long): Long {
        return toSeconds(millis) / 60
    }

    fun formatPromotionMessageDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        return promotionMessageDateFormat.format(date)
    }

    fun formatCommonDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        return commonDateFormat.format(date)
    }

    fun formatCouponNotBeginDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        return couponsNotBeginDateFormat.format(date)
    }

    fun formatCouponUseDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        // DateFormat.format accepts a Number as milliseconds, so the Long is formatted the same
        // way the Date would be.
        return couponsUseDateFormat.format(timestamp)
    }

    fun formatDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        return couponsDateFormat.format(date)
    }

    fun formatOrderListDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        return orderListDateFormat.format(date)
    }

    fun formatSystemMessageDate(timestamp: Long?): String {
        if (timestamp == null) {
            return ""
        }
        val date = Date(timestamp)
        return systemMessageDateFormat.format(date)
    }

    fun getPastTime(date: Long): String? {
        val now = Date()
        val pastDate = Date(date)
        // A diff of 47 hours becomes 1 day. A future timestamp gives a negative diff, and the
        // check below maps that, like any span under a day, to "0".
        val diff: Long = now.time - pastDate.time
        val day = toDays(diff)
        return if (day <= 0) "0" else day.toString()
    }
}
