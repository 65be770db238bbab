/*
 * Builds a date string such as "20240105" from the current system time: the year, then the month
 * and day of month, each padded to two digits when it is 1 to 9.
 */
package com.platform.usercenter.mctools.time;

import java.util.Calendar;

public class McTimeInfoHelper {

    private static final String ZERO = "0";

    protected static String formatDate(int date) {
        if (date > 0 && date < 10) {
            return ZERO + date;
        } else {
            return date + "";
        }
    }

    protected static String formatMonth(int month) {
        // Calendar months start at 0, so 0 becomes 1 and then "01", and 11 becomes "12".
        month += 1;
        if (month > 0 && month < 10) {
            return ZERO + month;
        } else {
            return month + "";
        }
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getFormatDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentTime());
        return calendar.get(Calendar.YEAR) + formatMonth(calendar.get(Calendar.MONTH)) + formatDate(calendar.get(Calendar.DATE));
    }
}
