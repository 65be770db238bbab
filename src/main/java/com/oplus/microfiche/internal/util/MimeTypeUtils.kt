/*
 * Takes the top-level part of a MIME type string.
 */
package com.oplus.microfiche.internal.util

object MimeTypeUtils {
    fun getTopLevelType(mimeType: String): String? {
        val indexOfSlash = mimeType.indexOf('/')
        // A string with no slash gives null, and "image/png" gives "image".
        return if (indexOfSlash == -1) {
            null
        } else {
            mimeType.substring(0, indexOfSlash)
        }
    }
}
