/*
 * Shared regex patterns; WEB_URL reuses the platform's own pattern.
 */
package com.oplus.community.common.utils

import java.util.regex.Pattern

object CommonPatterns {
    /** Bare web addresses in typed text (http/https/rtsp or www./domain forms). */
    @JvmField
    val WEB_URL: Pattern = android.util.Patterns.WEB_URL
}
