/*
 * Thin wrappers over MimeTypeMap that return null for null input or when the platform has no
 * mapping.
 */
package com.oplus.community.common.utils

import android.webkit.MimeTypeMap

/**
 * MIME type <-> file extension, by the platform's table.
 */
object MimeUtils {
    fun guessExtensionFromMimeType(mimeType: String?): String? =
        mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }

    /**
     * The extension is lowercased, so "JPG" is looked up as "jpg".
     */
    fun guessMimeTypeFromExtension(extension: String?): String? =
        extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
}
