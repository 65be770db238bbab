/*
 * Resolves a url to an existing file inside a CacheVersion's folder, or returns null; one shared
 * instance serves all callers.
 */
package com.oplus.community.webview.cache

import android.net.Uri
import com.oplus.community.webview.bean.CacheVersion
import java.io.File
import java.io.IOException

class LocalCacheLoader {
    companion object{
        private const val TAG= "LocalCacheLoader"
        val instance= SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = LocalCacheLoader()
    }

    private fun getUrlPath(cacheVersion: CacheVersion, url: String): String {
         val uri = Uri.parse(url)
        return (uri.host+uri.path).removePrefix(cacheVersion.hostWithPath);
    }

    fun getResByUrl(cacheVersion: CacheVersion, url: String): File? {
        val urlPath = getUrlPath(cacheVersion, url)
        val baseDir = cacheVersion.pathFile
        val file = File(baseDir, urlPath)
        // Rejects paths that climb out of the bundle folder, such as through "..".
        if (!isInsideDir(baseDir, file)) {
            return null
        }
        if (file.exists() && file.isFile) {
            return file
        }
        return null
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        return try {
            val basePath = baseDir.canonicalPath
            val filePath = file.canonicalPath
            // The added separator keeps a sibling like "/cache/ab" from matching base "/cache/a";
            // an IOException counts as outside.
            filePath == basePath || filePath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }
}
