/*
 * Resolves a picked image's uri to a filesystem path according to its scheme; any other scheme
 * gives null.
 */
package com.heytap.store.businessbase.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * File paths of picked pictures.
 */
object FileUtils {

    /** The file behind a file:// uri, or the media store's DATA column of a content:// uri; null when there is none. */
    fun getImageAbsolutePath(uri: Uri): String? {
        return when (uri.scheme) {
            // A uri with no scheme is treated as a plain path.
            ContentResolver.SCHEME_FILE, null -> uri.path
            // use closes the cursor; an empty result or a null cursor gives null.
            ContentResolver.SCHEME_CONTENT -> ContextGetterUtils.getApp().contentResolver
                .query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            else -> null
        }
    }
}
