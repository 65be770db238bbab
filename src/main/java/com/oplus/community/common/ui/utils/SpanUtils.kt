/*
 * Marks the first occurrence of a phrase with a URL span.
 */
package com.oplus.community.common.ui.utils

import android.text.SpannableString
import android.text.Spanned

import com.oplus.community.common.ui.widget.UrlAgreementSpan

object SpanUtils {

    fun setSpan(ss: SpannableString, target: String, url: String) {
        val i = ss.indexOf(target)
        // target not present in the text: nothing to mark
        if (i < 0) return
        val span = UrlAgreementSpan(url)
        // With inclusive-exclusive bounds, text inserted at the phrase start joins the span, but
        // text inserted at its end does not.
        ss.setSpan(span, i, i + target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
