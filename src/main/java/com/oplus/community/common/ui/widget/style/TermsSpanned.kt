/*
 * Parses an HTML string into a Spanned, turning non-empty terms tag content into clickable spans
 * that open url.
 */
package com.oplus.community.common.ui.widget.style

import android.text.Html
import android.text.Spanned

object TermsSpanned {
    @JvmStatic
    fun fromText(source: String, url: String): Spanned {
        val tagHandler = TermsTagHandler(url)
        return Html.fromHtml(source, 0, null, tagHandler)
    }
}
