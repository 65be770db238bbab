/*
 * Formats epoch milliseconds as dd-MMM-yyyy HH:mm:ss:SSS text in the default time zone, Chinese
 * locale.
 */
package com.platform.usercenter.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AcDateUtils {

    fun Long.toDateString(): String {
        return  SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS", Locale.CHINA).format(Date(this))
    }

}
