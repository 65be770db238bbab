/*
 * Parses HTML into a Spanned in legacy mode and routes custom tags to CustomTagHandler. fromText
 * calls the platform Html overload, while fromTextKt goes through HtmlCompat.
 */
package com.oplus.community.common.ui.span

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

object CustomSpanned {
    @JvmStatic
    fun fromText(source: String): Spanned {
        @Suppress("DEPRECATION")
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, CustomTagHandler)
    }

    @JvmStatic
    fun fromTextKt(source: String): Spanned {
        return HtmlCompat.fromHtml(
            source,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            CustomTagHandler
        )
    }
}
