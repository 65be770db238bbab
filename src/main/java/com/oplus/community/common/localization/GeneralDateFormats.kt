/*
 * Turns epoch-millisecond timestamps into localized display strings, using ICU date formatters and
 * a relative date-time formatter that are built once for `local`. The chat, message and relative
 * entry points compare `time` with `now` and choose one of these outputs: the "now" string,
 * minutes ago, today with a clock time, days or years ago, or an absolute date that includes the
 * year only when the calendar years differ. Whether the 12-hour or 24-hour variant is used is read
 * from the application's system setting on every call. Day and year comparisons build calendars in
 * the current default time zone, while the formatters keep their own zone until `updateTimeZone`
 * resets them.
 */
package com.oplus.community.common.localization

import android.content.Context
import android.icu.text.DateFormat
import android.icu.text.RelativeDateTimeFormatter
import android.icu.util.Calendar
import android.icu.util.GregorianCalendar
import android.icu.util.TimeZone
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.toLocalDate
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import java.time.Month
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Base implementation of date time formats.
 *
 * @property local the [Locale] for date time formats.
 */
abstract class GeneralDateFormats(protected val local: Locale) : DateFormats {

    /**
     * Each 12/24 pair differs only in the hour symbol of its skeleton, and the caller picks one of
     * the pair at format time.
     */
    private val dateFormatWithYear12: DateFormat =
        DateFormat.getInstanceForSkeleton(DATE_FORMAT_SKELETON_WITH_YEAR_WITH_TIME_12, local)
    private val dateFormatWithYear24: DateFormat =
        DateFormat.getInstanceForSkeleton(DATE_FORMAT_SKELETON_WITH_YEAR_WITH_TIME_24, local)
    private val dateFormatWithoutYear12: DateFormat =
        DateFormat.getInstanceForSkeleton(DATE_FORMAT_SKELETON_WITHOUT_YEAR_WITH_TIME_12, local)
    private val dateFormatWithoutYear24: DateFormat =
        DateFormat.getInstanceForSkeleton(DATE_FORMAT_SKELETON_WITHOUT_YEAR_WITH_TIME_24, local)
    /**
     * These three formatters have no time fields; they serve the date-only outputs and the
     * `showHours = false` path.
     */
    private val dateFormatWithYear: DateFormat =
        DateFormat.getPatternInstance(DateFormat.YEAR_ABBR_MONTH_DAY, local)
    private val dateFormatWithoutYear: DateFormat =
        DateFormat.getPatternInstance(DateFormat.ABBR_MONTH_DAY, local)
    private val dateFormatWithoutDay: DateFormat =
        DateFormat.getPatternInstance(DateFormat.YEAR_ABBR_MONTH, local)
    private val dateFormatRedCoins12: DateFormat =
        DateFormat.getInstanceForSkeleton(DATE_FORMAT_SKELETON_RED_COINS_12, local)
    private val dateFormatRedCoins24: DateFormat =
        DateFormat.getInstanceForSkeleton(DATE_FORMAT_SKELETON_RED_COINS_24, local)
    private val timeFormat12: DateFormat =
        DateFormat.getInstanceForSkeleton(DateFormat.HOUR_MINUTE, local)
    private val timeFormat24: DateFormat =
        DateFormat.getInstanceForSkeleton(DateFormat.HOUR24_MINUTE, local)

    private val relativeDateTimeFormatter: RelativeDateTimeFormatter =
        RelativeDateTimeFormatter.getInstance(local)

    /**
     * If both times fall on the same calendar day, including a later time today, the result is
     * "today" plus the clock time. Otherwise it is an absolute date with time, and the year is
     * shown only when the calendar years differ.
     */
    override fun formatChatDateTime(time: Long, now: Long): CharSequence {
        if (isSameYearDay(time, now)) {
            return formatTodayTime(time)
        }

        return formatGeneralDateTime(time, now)
    }

    @Suppress("NestedBlockDepth")
    override fun formatMessageDateTime(context: Context, time: Long, now: Long): CharSequence {
        // The absolute day difference is taken before the future check, and any future time
        // returns early with an absolute date.
        val dayDiff = abs(daysBetween(time, now))
        if (time > now) {
            return formatGeneralDateTime(time, now)
        }

        val timeDiff = now - time
        when {
            // Example: a `timeDiff` of 45 000 ms is under 60 000 ms, so the "now" string is
            // returned.
            timeDiff < TimeUnit.SECONDS.toMillis(FORMAT_TIME_SHOW_NOW_THRESHOLD_SECOND) -> {
                return context.getString(R.string.nova_community_time_now)
            }

            // Example: 125 000 ms is under one hour and truncates to 2 minutes ago.
            timeDiff < TimeUnit.MINUTES.toMillis(FORMAT_TIME_HOUR_THRESHOLD_MINUTE) -> {
                return formatTimeInLastHour(time, now)
            }

            // The time is more than an hour old but still on the same calendar date.
            dayDiff == 0L -> return formatTodayTime(time)

            else -> {
                when {
                    // This is exactly one calendar date back, so it shows the formatter's "last
                    // day" phrase combined with the clock time.
                    dayDiff == 1L -> {
                        val timeStr =
                            if (android.text.format.DateFormat.is24HourFormat(BaseApp.instance.realApplication)) {
                                timeFormat24.format(time)
                            } else {
                                timeFormat12.format(time)
                            }
                        return relativeDateTimeFormatter.run {
                            combineDateAndTime(
                                format(
                                    RelativeDateTimeFormatter.Direction.LAST,
                                    RelativeDateTimeFormatter.AbsoluteUnit.DAY,
                                ),
                                timeStr,
                            )
                        }
                    }

                    // Values of 2 through 6 become "N days ago". A `dayDiff` of 7 falls through to
                    // the absolute or year branches.
                    dayDiff < FORMAT_TIME_DAY_THRESHOLD_DAY -> {
                        return relativeDateTimeFormatter.format(
                            dayDiff.toDouble(),
                            RelativeDateTimeFormatter.Direction.LAST,
                            RelativeDateTimeFormatter.RelativeUnit.DAYS,
                        )
                    }

                    // The time is seven or more days old within the same calendar year, so it
                    // shows an abbreviated month and day with no time.
                    isSameYear(time, now) -> {
                        return dateFormatWithoutYear.format(time)
                    }

                    else -> {
                        // N is the difference in calendar years, not elapsed time. Example: Dec 20
                        // viewed on Jan 5 gives `dayDiff` 16 and a different year, so the result
                        // is "1 year ago".
                        return relativeDateTimeFormatter.format(
                            abs(yearsBetween(time, now)).toDouble(),
                            RelativeDateTimeFormatter.Direction.LAST,
                            RelativeDateTimeFormatter.RelativeUnit.YEARS,
                        )
                    }
                }
            }
        }
    }

    /**
     * Each relative branch requires `time <= now`. A future time, even one later today, always
     * gets the absolute date-time.
     */
    override fun formatRelativeDateTime(context: Context, time: Long, now: Long): CharSequence {
        when {
            time <= now &&
                now - time < TimeUnit.SECONDS.toMillis(FORMAT_TIME_SHOW_NOW_THRESHOLD_SECOND)
            -> {
                return context.getString(R.string.nova_community_time_now)
            }

            time <= now &&
                now - time < TimeUnit.MINUTES.toMillis(FORMAT_TIME_HOUR_THRESHOLD_MINUTE)
            -> {
                return formatTimeInLastHour(time, now)
            }

            time <= now && isSameYearDay(time, now) -> return formatTodayTime(time)

            else -> return formatGeneralDateTime(time, now)
        }
    }

    /**
     * Format datetime of general.
     */
    private fun formatGeneralDateTime(time: Long, now: Long, showHours: Boolean = true): String =
        getDateFormat(!isSameYear(time, now), showHours).format(time)

    /**
     * Format time example : 52 minutes ago.
     */
    private fun formatTimeInLastHour(time: Long, now: Long): String =
        relativeDateTimeFormatter.format(
            TimeUnit.MILLISECONDS.toMinutes(abs(now - time)).toDouble(),
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.RelativeUnit.MINUTES,
        )

    /**
     * Format today time, example : Today 14:29.
     */
    private fun formatTodayTime(time: Long): String {
        // The 12/24-hour choice is read on each call, so a change to the system setting takes
        // effect without rebuilding the formatters.
        val timeStr = if (android.text.format.DateFormat.is24HourFormat(BaseApp.instance.realApplication)) {
            timeFormat24.format(time)
        } else {
            timeFormat12.format(time)
        }

        // The formatter's "this day" word is combined with the time in the locale's date-and-time
        // pattern.
        val todayTime = relativeDateTimeFormatter.run {
            combineDateAndTime(
                format(
                    RelativeDateTimeFormatter.Direction.THIS,
                    RelativeDateTimeFormatter.AbsoluteUnit.DAY,
                ),
                timeStr,
            )
        }

        // The first character is capitalized. When `upperCaseForFirst` returns null (an input of
        // one character or fewer, or an exception), the uncapitalized string is returned.
        val result = upperCaseForFirst(todayTime)
        return if (result.isNullOrEmpty()) {
            return todayTime
        } else {
            result
        }
    }

    /**
     * Get DateFormat by show year.
     *
     * @param showYear The year will show in format if true.
     * @param showHours The hour and minute will show in format if true.
     */
    private fun getDateFormat(showYear: Boolean, showHours: Boolean = true): DateFormat {
        // Example: with `showHours` true, the 24-hour setting on and `showYear` false, the result
        // is `dateFormatWithoutYear24`.
        if (showHours) {
            return if (android.text.format.DateFormat.is24HourFormat(BaseApp.instance.realApplication)) {
                if (showYear) dateFormatWithYear24 else dateFormatWithoutYear24
            } else {
                if (showYear) dateFormatWithYear12 else dateFormatWithoutYear12
            }
        }
        // Without hours the two date-only formats are used, and these are also built with `local`.
        return if (showYear) dateFormatWithYear else dateFormatWithoutYear
    }

    /**
     * Returns the string with its first UTF-16 char uppercased. `replaceFirst` with string
     * arguments matches literally, so the first occurrence is the one at index 0. It returns null
     * for null, empty or single-character input, or when an exception is caught and logged.
     */
    private fun upperCaseForFirst(result: String?): String? {
        try {
            if (!result.isNullOrEmpty()) {
                if (result.length > 1) {
                    val first = result.subSequence(0, 1).toString()
                    val firstUppercase = first.uppercase()
                    return result.replaceFirst(first, firstUppercase)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("", "error")
        }
        return null
    }

    /**
     * Create a calendar.
     */
    protected fun createCalendar(timeZone: TimeZone, locale: Locale, timeInMillis: Long): Calendar {
        // The new calendar uses the given zone and locale, and its instant is set to
        // `timeInMillis`.
        return GregorianCalendar(timeZone, locale).apply {
            this.timeInMillis = timeInMillis
        }
    }

    /**
     * Get days between to dates.
     */
    protected fun daysBetween(time1: Long, time2: Long): Long {
        // This counts crossings of calendar dates in the default zone, not 24-hour spans. Example:
        // 23:50 and 00:10 on the next day give 1. The result is positive when `time2` is later.
        val cal = createCalendar(TimeZone.getDefault(), local, time1)
        val cal2 = createCalendar(TimeZone.getDefault(), local, time2)
        return (cal2.get(Calendar.JULIAN_DAY) - cal.get(Calendar.JULIAN_DAY)).toLong()
    }

    /**
     * The output always includes the year and the time, whatever the current date.
     */
    override fun formatDraftsCreateDateTime(context: Context, time: Long): CharSequence {
        if (android.text.format.DateFormat.is24HourFormat(BaseApp.instance.realApplication)) {
            return dateFormatWithYear24.format(time)
        } else {
            return dateFormatWithYear12.format(time)
        }
    }

    /**
     * The current time is used as the reference and the time is omitted. The year appears only
     * when the draft is not from the current year.
     */
    override fun formatDraftsDeleteDateTime(context: Context, time: Long): CharSequence =
        formatGeneralDateTime(time, System.currentTimeMillis(), false)

    /**
     * Returns an abbreviated month, day and year, with no time.
     */
    override fun formatMedalDateTime(time: Long): CharSequence = dateFormatWithYear.format(time)

    /**
     * These skeletons add seconds to the full date-time with year.
     */
    override fun formatPointsDateTime(time: Long): CharSequence =
        if (android.text.format.DateFormat.is24HourFormat(BaseApp.instance.realApplication)) {
            dateFormatRedCoins24.format(time)
        } else {
            dateFormatRedCoins12.format(time)
        }

    /**
     * In the current year only the full month name in `local` is shown. Otherwise the abbreviated
     * month and the year are shown.
     */
    override fun formatPointsLabel(time: Long): CharSequence {
        return if (isSameYear(time, System.currentTimeMillis())) {
            Month.of(Date(time).toLocalDate().monthValue).getDisplayName(TextStyle.FULL, local)
        } else {
            dateFormatWithoutDay.format(time)
        }
    }

    override fun formatRecommendedDateTime(time: Long): CharSequence {
        return dateFormatWithoutYear.format(time)
    }

    protected fun isSameYear(oneMillis: Long, twoMillis: Long): Boolean {
        return yearsBetween(oneMillis, twoMillis) == 0L
    }

    protected fun isSameYearDay(oneMillis: Long, twoMillis: Long): Boolean {
        return daysBetween(oneMillis, twoMillis) == 0L
    }

    /**
     * All eleven DateFormat fields are reset to the current default zone. The calendar helpers
     * read the default zone on each call and need no reset.
     */
    override fun updateTimeZone() {
        val zone = TimeZone.getDefault()
        dateFormatWithYear12.apply { timeZone = zone }
        dateFormatWithYear24.apply { timeZone = zone }
        dateFormatWithoutYear12.apply { timeZone = zone }
        dateFormatWithoutYear24.apply { timeZone = zone }
        dateFormatWithYear.apply { timeZone = zone }
        dateFormatWithoutYear.apply { timeZone = zone }
        dateFormatWithoutDay.apply { timeZone = zone }
        dateFormatRedCoins12.apply { timeZone = zone }
        dateFormatRedCoins24.apply { timeZone = zone }
        timeFormat12.apply { timeZone = zone }
        timeFormat24.apply { timeZone = zone }
    }

    /**
     * Calculate years between to dates.
     */
    protected fun yearsBetween(time1: Long, time2: Long): Long {
        // This is the difference in calendar years in the default zone. Example: Dec 31 and the
        // next Jan 1 give 1, and the result is positive when `time2` is in a later year.
        val cal = createCalendar(TimeZone.getDefault(), local, time1)
        val cal2 = createCalendar(TimeZone.getDefault(), local, time2)
        return (cal2.get(Calendar.YEAR) - cal.get(Calendar.YEAR)).toLong()
    }

    companion object {
        /**
         * These are ICU skeletons, so the locale decides the order and punctuation of the fields.
         * `h` is the 12-hour field, `H` is the 24-hour field, `s` adds seconds and `y` adds the
         * year.
         */
        private const val DATE_FORMAT_SKELETON_WITH_YEAR_WITH_TIME_12 = "MMMdyhmm"
        private const val DATE_FORMAT_SKELETON_WITH_YEAR_WITH_TIME_24 = "MMMdyHmm"
        private const val DATE_FORMAT_SKELETON_WITHOUT_YEAR_WITH_TIME_12 = "MMMdhmm"
        private const val DATE_FORMAT_SKELETON_WITHOUT_YEAR_WITH_TIME_24 = "MMMdHmm"
        private const val DATE_FORMAT_SKELETON_RED_COINS_12 = "MMMdyhmms"
        private const val DATE_FORMAT_SKELETON_RED_COINS_24 = "MMMdyHmms"
        /**
         * The thresholds are 60 seconds for "now", 60 minutes for minutes ago and 7 days for days
         * ago.
         */
        private const val FORMAT_TIME_SHOW_NOW_THRESHOLD_SECOND = 60L
        private const val FORMAT_TIME_HOUR_THRESHOLD_MINUTE = 60L
        private const val FORMAT_TIME_DAY_THRESHOLD_DAY = 7L
    }
}
