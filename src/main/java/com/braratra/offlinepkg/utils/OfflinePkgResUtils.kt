/*
 * Paths are built from ContextUtils.applicationContext on every call, so ContextUtils.init must
 * run first. Downloaded zips sit under cacheDir, which the system may clear, and unzipped packages
 * sit under filesDir; upZip2Dir writes a zip's entries into a target folder.
 */
package com.braratra.offlinepkg.utils

import android.content.Context
import android.os.StatFs
import java.io.File
import java.util.zip.ZipInputStream

/**
 * Where packages live on disk: downloads under the download folder, unzipped packages under
 * cachePath + pkgId.
 */
object OfflinePkgResUtils {

    /** Folder of the unzipped packages, ending with a separator. */
    fun getCachePath(): String =
        File(ContextUtils.applicationContext.filesDir, "offline_pkg").absolutePath + File.separator

    val cachePath: String
        @JvmName("cachePath") get() = getCachePath()

    private val downloadPath: String
        get() = File(ContextUtils.applicationContext.cacheDir, "offline_pkg_download").absolutePath

    fun isDirectoryExists(path: String): Boolean = File(path).isDirectory

    /** Whether the free space of the files folder is at least twice the size (zip plus unzipped files). */
    fun isDoubleSize(context: Context, size: Long): Boolean {
        return try {
            // For example, a 30 MB zip needs 60 MB free; if the free space can't be read, the
            // check passes.
            StatFs(context.filesDir.absolutePath).availableBytes >= size * 2
        } catch (e: Exception) {
            true
        }
    }

    fun getOfflinePkgCacheDir(appId: String, pkgId: Int): File = File(downloadPath, "$appId/$pkgId")

    /**
     * For example, appId a, pkgId 3 and version 5 give offline_pkg_download/a/3/3_5.zip in the
     * cache folder.
     */
    fun getOfflinePkgCacheFile(appId: String, pkgId: Int, version: Int): File =
        File(getOfflinePkgCacheDir(appId, pkgId), "${pkgId}_$version.zip")

    /** Drops the downloaded zip files of a package. */
    fun clearCachePackage(appId: String, pkgId: Int) {
        FileUtils.deleteDir(getOfflinePkgCacheDir(appId, pkgId))
    }

    /** Unzips the file into the folder; entries that would land outside it are refused. */
    fun upZip2Dir(zipPath: String, targetPath: String): Boolean {
        val target = File(targetPath)
        if (!target.exists() && !target.mkdirs()) return false
        // The trailing separator stops a sibling folder whose name merely starts with the target's
        // name from passing the check below.
        val root = target.canonicalPath + File.separator
        ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(target, entry.name)
                // An entry such as ../a resolves outside the target and ends the unzip with false;
                // entries already written stay on disk.
                if (!out.canonicalPath.startsWith(root)) return false
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        return true
    }
}
