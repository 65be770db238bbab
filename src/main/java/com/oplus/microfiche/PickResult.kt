/*
 * Carries the picker's outcome across an Intent: whether original quality was chosen, plus the
 * selected media. stashTo writes both extras, and fromIntent reads them back with the same keys.
 */
package com.oplus.microfiche

import android.content.Intent
import com.oplus.microfiche.entity.ResultMedia
import java.util.ArrayList

data class PickResult(val original: Boolean, val medias: List<ResultMedia>) {
    companion object {
        private const val EXTRA_SELECT_ORIGINAL = "com.oplus.microfiche.extra.SELECT_ORIGINAL"
        private const val EXTRA_MEDIA_LIST = "com.oplus.microfiche.extra.MEDIA_LIST"

        internal fun fromIntent(intent: Intent): PickResult? {
            val selectedOriginal = intent.getBooleanExtra(EXTRA_SELECT_ORIGINAL, false)
            val mediaList = intent.getParcelableArrayListExtra<ResultMedia>(EXTRA_MEDIA_LIST)

            // A missing media list yields null even if the original flag was set; a missing flag
            // defaults to false.
            if (mediaList != null) {
                return PickResult(selectedOriginal, mediaList)
            }

            return null
        }
    }

    internal fun stashTo(intent: Intent): Intent = intent.apply {
        putExtra(EXTRA_SELECT_ORIGINAL, original)
        // The list is copied into an ArrayList because the parcelable-list extra needs that type.
        putParcelableArrayListExtra(EXTRA_MEDIA_LIST, ArrayList(medias))
    }
}
