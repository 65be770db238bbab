/*
 * Tells whether a file uri points inside the app's data directory by comparing canonical paths.
 */
package com.heytap.webpro.utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Small checks of the web container.
 */
object Utils {
    /** True for a file uri inside the app's own data folder, which a page must not be handed. */
    @JvmStatic
    fun isInPrivateDir(context: Context, uri: Uri?): Boolean {
        if (uri == null || uri.scheme != "file") return false
        val path = uri.path ?: return false
        val dataDir = context.applicationInfo.dataDir ?: return false
        return try {
            // Canonical paths resolve ".." segments and links before the prefix test, so a path
            // that only reaches the data folder through them still counts as inside.
            File(path).canonicalPath.startsWith(File(dataDir).canonicalPath)
        } catch (e: Exception) {
            // When a path can't be resolved the answer is true, so the uri is treated as private.
            true
        }
    }
}
