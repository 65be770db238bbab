/*
 * isSameMonth converts both epoch-millisecond values into the system default time zone and
 * compares year and month, so the answer for instants near a month boundary depends on that zone.
 */
package com.oplus.community.common.utils

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

object DateUtils {
    fun isSameMonth(oneMillis: Long, twoMillis: Long): Boolean {
        val zoneId = ZoneId.systemDefault()
        val oneLocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(oneMillis), zoneId)
        val twoLocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(twoMillis), zoneId)
        return oneLocalDateTime.year == twoLocalDateTime.year && oneLocalDateTime.monthValue == twoLocalDateTime.monthValue
    }
}
