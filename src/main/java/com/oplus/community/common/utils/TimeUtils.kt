/*
 * Formats the current time in the default zone with milliseconds and a numeric zone offset.
 */
package com.oplus.community.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    private val analyticsDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

    fun getTimeNowStr(): String {
        // The zone is reapplied on every call so the current default zone is used.
        analyticsDateFormat.timeZone = TimeZone.getDefault()
        return analyticsDateFormat.format(Date())
    }
}
