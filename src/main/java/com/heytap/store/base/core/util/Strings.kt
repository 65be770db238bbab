/*
 * Null-tolerant string checks for Java and Kotlin callers, plus a clipboard copy through the
 * application context. Null text is copied as an empty string under the label "text".
 */
package com.heytap.store.base.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.heytap.store.platform.tools.ContextGetterUtils

object Strings {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyText(text: CharSequence?) {
        val clipboard = ContextGetterUtils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
