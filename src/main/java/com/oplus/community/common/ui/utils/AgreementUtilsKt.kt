/*
 * Rebuilds a Spanned so that each URLSpan becomes a UrlAgreementSpan with the same url over the
 * same text range.
 */
@file:JvmName("AgreementUtilsKt")

package com.oplus.community.common.ui.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import com.oplus.community.common.ui.widget.UrlAgreementSpan

fun Spanned.transformATag(): Spanned {
    // If the receiver is already a SpannableString, valueOf returns that same object, so its spans
    // are changed in place.
    val builder = SpannableString.valueOf(this)
    val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
    for (span in spans) {
        val st = builder.getSpanStart(span)
        val en = builder.getSpanEnd(span)
        builder.removeSpan(span)
        val upgrade = span.url
        builder.setSpan(UrlAgreementSpan(upgrade), st, en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
