/*
 * Constants for media store queries and camera file naming.
 */
package com.oplus.microfiche.internal

import android.provider.MediaStore

object Config {
    /**
     * The quoted text stays literal around the date and time fields.
     */
    const val CAMERA_IMAGE_DATE_FORMAT = "'COMMUNITY_IMG_'yyyyMMdd_HHmmss'.jpg'"

    private const val JPG_SUFFIX = ".jpg"

    /**
     * Sorts the newest-added media first.
     */
    const val DEFAULT_ORDER_BY = "${MediaStore.MediaColumns.DATE_ADDED} DESC"

    const val MEDIA_PAGE_SIZE = 128

    const val EXTERNAL_VOLUME = "external"
}
