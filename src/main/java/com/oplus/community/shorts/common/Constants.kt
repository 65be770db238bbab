/*
 * Holds shared shorts values: a string key, a default page size of 10, and a dark scrim color at
 * alpha 128, about half opaque.
 */
package com.oplus.community.shorts.common

import android.graphics.Color

object Constants {
    const val KEY_DISPLAY_GUIDE_PAGE = "key_display_guide_page"
    const val DEFAULT_PAGE_SIZE = 10
    internal val DefaultDarkScrim = Color.argb(128, 27, 27, 27)
}
