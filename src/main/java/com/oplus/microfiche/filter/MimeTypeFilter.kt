/*
 * Pairs a mode, defaulting to PREVENT, with a set of mime type strings. ONLY_GIF and NO_GIF apply
 * each mode to image/gif.
 */
package com.oplus.microfiche.filter

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class MimeTypeFilter(@Mode val mode: Int = PREVENT, val filterSet: Set<String>) {

    companion object {
        const val ALLOW = 0
        const val PREVENT = 1

        val ONLY_GIF = MimeTypeFilter(ALLOW, setOf("image/gif"))

        val NO_GIF = MimeTypeFilter(PREVENT, setOf("image/gif"))
    }

    /**
     * Lets lint limit mode to the two constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(ALLOW, PREVENT)
    annotation class Mode

}
