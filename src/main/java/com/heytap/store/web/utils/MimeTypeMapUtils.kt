/*
 * Maps URLs to file extensions and MIME types, and MIME types back to dotted extensions.
 * getMimeTypeFromUrl slices the extension out of the URL string and asks Android's MimeTypeMap,
 * which gives null for an unknown extension.
 */
package com.heytap.store.web.utils

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale
import kotlin.jvm.JvmStatic

object MimeTypeMapUtils {

    /**
     * url -> mime type
     */
    @JvmStatic
    fun getMimeTypeFromUrl(url: String): String? {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtensionFromUrl(url))
    }

    fun getFileExtensionFromUrl(url: String): String {
        // Lowercasing with the default locale means an uppercase extension such as ".PDF" comes
        // back as "pdf".
        val lowerCaseUrl = url.lowercase(Locale.getDefault())
        if (!TextUtils.isEmpty(lowerCaseUrl)) {
            var extension = lowerCaseUrl
            var end = extension.lastIndexOf('#')
            if (end > 0) {
                extension = extension.substring(0, end)
            }
            end = extension.lastIndexOf('?')
            if (end > 0) {
                extension = extension.substring(0, end)
            }
            val slashIndex = extension.lastIndexOf('/')
            if (slashIndex >= 0) {
                extension = extension.substring(slashIndex + 1)
            }
            if (extension.length == 0) {
                return ""
            }
            val lastDotIndex = extension.lastIndexOf('.')
            // Only the text after the last dot is returned, so "data.tar.gz" gives "gz"; a last
            // segment without a dot gives "".
            if (lastDotIndex >= 0) {
                return extension.substring(lastDotIndex + 1)
            }
        }
        return ""
    }

    fun getType(mimeType: String): String {
        if (TextUtils.isEmpty(mimeType)) return ""
        // Checks run in order and the first substring hit wins, so "gzip" must stay before "zip"
        // because "application/gzip" also contains "zip".
        if (mimeType.contains("audio/mpeg")) return ".mp3"
        if (mimeType.contains("pdf")) return ".pdf"
        if (mimeType.contains("gif")) return ".gif"
        if (mimeType.contains("png")) return ".png"
        if (mimeType.contains("jpeg")) return ".jpg"
        if (mimeType.contains("word")) return ".doc"
        if (mimeType.contains("excel")) return ".xls"
        if (mimeType.contains("powerpoint")) return ".ppt"
        if (mimeType.contains("gzip")) return ".gz"
        if (mimeType.contains("zip")) return ".zip"
        if (mimeType.contains("bin")) return ".bin"
        if (mimeType.contains("rar")) return ".rar"
        if (mimeType.contains("x-7z-compressed")) return ".7z"
        if (mimeType.contains("txt")) return ".txt"
        if (mimeType.contains("dxf")) return ".dxf"
        if (mimeType.contains("webp")) return ".webp"
        if (mimeType.contains("bmp")) return ".bmp"
        if (mimeType.contains("mp4")) return ".mp4"
        if (mimeType.contains("csv")) return ".csv"
        return ""
    }
}
