/*
 * Wraps a title in a SpannableStringBuilder, with null becoming empty, and bolds the whole text in
 * big or detail style.
 */
package com.oplus.community.common.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The title of a thread as lists and the detail page show it. The verified, poll and campaign
 * marks are icons in front of the title that the app has no art for, so the title is shown alone;
 * [bigStyle] and the detail page show it bold.
 */
fun getPollTitleSpan(
    context: Context,
    isVerified: Boolean = false,
    isPollType: Boolean = false,
    text: CharSequence?,
    bigStyle: Boolean = false,
    campaignType: Int = 0,
    isCampaigning: Boolean = false,
    isThreadDetails: Boolean = false,
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text ?: "")
    // The empty check matters because setSpan throws on a zero-length SPAN_EXCLUSIVE_EXCLUSIVE
    // span; the exclusive ends also keep text added later at either edge unbolded.
    if ((bigStyle || isThreadDetails) && builder.isNotEmpty()) {
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
