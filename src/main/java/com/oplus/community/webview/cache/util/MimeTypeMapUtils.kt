/*
 * Derives a file extension and a MIME type from the path of a url, for the web cache.
 */
package com.oplus.community.webview.cache.util

import android.net.Uri
import android.webkit.MimeTypeMap

object MimeTypeMapUtils {
    /** The extension of the url's last path segment, lower case, or "" when it has none. */
    fun getFileExtensionFromUrl(url: String): String {
        // The query and fragment are not part of the last path segment, so "a/b.JS?v=2" gives
        // "js".
        val name = Uri.parse(url).lastPathSegment ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot + 1).lowercase()
    }

    fun getMimeTypeFromUrl(url: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(url))
}
