/*
 * Gets a lowercase file extension from a URL by cutting off the fragment and query, taking the
 * text after the last slash and then after its last dot. It then maps that extension to a MIME
 * type through the platform MimeTypeMap.
 */
package com.platform.usercenter.mws.util

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypeMapUtils {

    fun getFileExtensionFromUrl(url: String): String {
        val defaultLocale = Locale.getDefault()
        var url = url.lowercase(defaultLocale)
        if (!TextUtils.isEmpty(url)) {
            val fragment = url.lastIndexOf('#')
            // Only positive positions are cut, so a '#' or '?' at index 0 stays in the string.
            if (fragment > 0) {
                url = url.substring(0, fragment)
            }
            val query = url.lastIndexOf('?')
            if (query > 0) {
                url = url.substring(0, query)
            }
            val filenamePos = url.lastIndexOf('/')
            val filename = if (0 <= filenamePos) url.substring(filenamePos + 1) else url
            if (filename.isEmpty()) {
                return ""
            }
            // Example: "/x/file.tar.gz?v=1#top" becomes "/x/file.tar.gz", then "file.tar.gz", then
            // "gz". A name without a dot gives "".
            val dotPos = filename.lastIndexOf('.')
            if (0 <= dotPos) {
                return filename.substring(dotPos + 1)
            }
        }
        return ""
    }

    @JvmStatic
    fun getMimeTypeFromUrl(url: String): String? {
        // An empty extension is passed straight through, and the result is null when the platform
        // knows no type for it.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(url))
    }
}
