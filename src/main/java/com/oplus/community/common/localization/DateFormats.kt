/*
 * Formats timestamps in milliseconds into labels for relative time, chat, messages,
 * recommendations, points, drafts and medals, and exposes updateTimeZone.
 */
package com.oplus.community.common.localization

import android.content.Context

interface DateFormats {
    fun formatRelativeDateTime(context: Context, time: Long, now: Long): CharSequence

    fun formatChatDateTime(time: Long, now: Long): CharSequence

    fun formatMessageDateTime(context: Context, time: Long, now: Long): CharSequence

    fun formatRecommendedDateTime(time: Long): CharSequence

    fun formatPointsLabel(time: Long): CharSequence

    fun formatPointsDateTime(time: Long): CharSequence

    fun formatDraftsCreateDateTime(context: Context, time: Long): CharSequence

    fun formatDraftsDeleteDateTime(context: Context, time: Long): CharSequence

    fun formatMedalDateTime(time: Long): CharSequence

    /**
     * These overloads pass System.currentTimeMillis() as now, so callers give only the timestamp
     * and implementers supply the three-argument forms.
     */
    fun formatRelativeDateTime(context: Context, time: Long): CharSequence {
        return formatRelativeDateTime(context, time, System.currentTimeMillis())
    }

    fun formatChatDateTime(time: Long): CharSequence {
        return formatChatDateTime(time, System.currentTimeMillis())
    }

    fun formatMessageDateTime(context: Context, time: Long): CharSequence {
        return formatMessageDateTime(context, time, System.currentTimeMillis())
    }

    fun updateTimeZone()
}
