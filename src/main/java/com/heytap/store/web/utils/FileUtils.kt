/*
 * File-system helpers for offline packages: building paths, reading streams, extracting zips and
 * deleting recursively. All package paths hang off one root, "<filesDir>/offlinepacakge", which
 * getPackageRootPath creates on first use. Download and work paths add "web" or "work", then the
 * pkgId and version, and the zip path adds the filename. unzip checks each entry's canonical path
 * against the destination before writing it. Many methods catch exceptions and return false, null
 * or an empty string rather than throwing.
 */
package com.heytap.store.web.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.Environment.MEDIA_MOUNTED
import android.text.TextUtils
import com.heytap.store.web.entity.PackageInfo
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

internal object FileUtils {

    /**
     * Returns true for a null argument or a successful close, and false only when close throws
     * IOException.
     */
    fun safeCloseFile(file: Closeable?): Boolean {
        return if (file != null) {
            try {
                file.close()
                true
            } catch (e: IOException) {
                false
            }
        } else {
            true
        }
    }

    /**
     * An empty path or any exception from File yields false.
     */
    fun fileExists(path: String): Boolean {
        return if (path.isEmpty()) {
            false
        } else try {
            val file = File(path)
            file.exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns null for an empty name, a missing file, a directory or a failed open. A returned
     * stream is open and must be closed by the caller.
     */
    fun getInputStream(fileName: String): InputStream? {
        var inputStream: InputStream? = null
        if (fileName.isEmpty()) {
            return null
        }
        try {
            val file = File(fileName)
            if (file.exists() && !file.isDirectory) {
                inputStream = FileInputStream(file)
            }
        } catch (e: Exception) {
        }
        return inputStream
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The input stream is left open, and any
     * read error yields null.
     */
    fun inputStreamToByteArray(inputStream: InputStream): ByteArray? {
        return try {
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var len: Int
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream.write(buffer, 0, len)
            }
            outputStream.toByteArray()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Regular files go to deleteFile and everything else to deleteDirectory. Empty or missing
     * paths and exceptions return false.
     */
    fun deleteFolder(filePath: String): Boolean {
        return try {
            if (filePath.isEmpty()) {
                return false
            }
            val file = File(filePath)
            if (!file.exists()) {
                return false
            }
            if (file.isFile) {
                deleteFile(filePath)
            } else {
                deleteDirectory(filePath)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取内部存储路径
     */
    private fun getFileDirectory(context: Context?, isExternal: Boolean): File? {
        // Fallback order: external cache, only when requested and storage is mounted; then
        // filesDir; then a fixed path. With a null context filesDir is null, so the path becomes
        // "/data/data/null/file/".
        return try {
            var rootPath: File? = null
            if (isExternal && isExternalStorageMounted()) {
                rootPath = getExternalCacheDir(context)
            }
            if (rootPath == null) {
                rootPath = context?.filesDir
            }
            if (rootPath == null) {
                rootPath = File("/data/data/" + context?.packageName + "/file/")
            }
            rootPath
        } catch (e: Exception) {
            val message = e.message ?: ""
            OfflinePkgLogUtils.d(message)
            return null
        }
    }

    private fun isExternalStorageMounted(): Boolean {
        val status: String = getExternalStorageState()
        // Case-insensitive match against the mounted state string; an empty state counts as not
        // mounted.
        return MEDIA_MOUNTED.equals(status, ignoreCase = true)
    }

    private fun getExternalStorageState(): String {
        return try {
            // A null state is turned into an empty string by the catch, which makes storage count
            // as unmounted.
            Environment.getExternalStorageState()!!
        } catch (e: NullPointerException) {
            ""
        }
    }

    /**
     * When the context gives no external cache dir, the path is built by hand as "<external
     * storage>/Android/data/<package>/cache".
     */
    private fun getExternalCacheDir(context: Context?): File {
        val appCacheDir = context?.externalCacheDir
        if (appCacheDir != null) {
            return appCacheDir
        }
        // Getting external cache dir has failed - it's time for manual operations
        val cacheDirPath = "/Android/data/" + context?.packageName + "/cache"
        return File(Environment.getExternalStorageDirectory().path + cacheDirPath)
    }


    @SuppressLint("SdCardPath")
    fun getOfflinePath(context: Context?): String {
        // Returns an empty string for a null context or a null root path.
        return context?.let { getPackageRootPath(it) } ?: ""
    }

    /**
     * 获取本地卡()
     */
    @SuppressLint("SdCardPath")
    private fun getPackageRootPath(context: Context?): String? {
        // Returns null when no base directory is found and "" if creating the folder throws. For
        // example, filesDir "/f" gives "/f/offlinepacakge".
        val fileDir = getFileDirectory(context, false) ?: return null
        return try {
            val packagePath = "${fileDir}${File.separator}offlinepacakge"
            val packageFile = File(packagePath)
            if (!packageFile.exists()) {
                packageFile.mkdirs()
            }
            packagePath
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * For pkgId "a" and version 2 under root "/r", the result is "/r/web/a/2". A null packageInfo
     * gives "/r/web/null/null", because Kotlin string templates print null.
     */
    @SuppressLint("SdCardPath")
    fun getPackageDownloadPath(context: Context?, packageInfo: PackageInfo?): String {
        return context?.let {
            val packageBasePath = getPackageRootPath(it)
            // 如果getPackageRootPath返回null或空，则使用公共下载目录
            val basePath = if (TextUtils.isEmpty(packageBasePath)) {
                // A null or empty root switches to the public Downloads directory.
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            } else {
                packageBasePath
            }
            "$basePath${File.separator}web/${packageInfo?.pkgId}/${packageInfo?.version}"
        } ?: ""
    }

    /**
     * Same layout as the download path but under "work", so one package version gets separate
     * download and work folders.
     */
    @SuppressLint("SdCardPath")
    fun getPackageWorkPath(context: Context?, packageInfo: PackageInfo?): String {
        return context?.let {
            val packageBasePath = getPackageRootPath(it)
            // 如果getPackageRootPath返回null或空，则使用公共下载目录
            val basePath = if (TextUtils.isEmpty(packageBasePath)) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            } else {
                packageBasePath
            }
            "$basePath${File.separator}work/${packageInfo?.pkgId}/${packageInfo?.version}"
        } ?: ""
    }

    /**
     * The zip file sits inside the download folder, for example "/r/web/a/2/<filename>".
     */
    fun getPackageZipPath(context: Context?, packageInfo: PackageInfo?): String {
        return context?.let {
            val packageDownloadPath = getPackageDownloadPath(it, packageInfo)
            "$packageDownloadPath${File.separator}${packageInfo?.filename}"
        } ?: ""
    }

    /**
     * Copies in 1024-byte chunks and throws on failure instead of returning false. The input
     * stream is closed by unzip, not here.
     */
    @Throws(Exception::class)
    private fun extractFile(inputStream: InputStream, destFile: File): Boolean {
        val fos = FileOutputStream(destFile)
        var nReadSize = 0
        val buf = ByteArray(1024)
        while (inputStream.read(buf).also { nReadSize = it } != -1) {
            fos.write(buf, 0, nReadSize)
        }
        fos.close()
        return true
    }

    /**
     * flag becomes true only when a file entry is extracted. An archive holding only directory
     * entries therefore returns false, and so does any exception, even after some entries were
     * written.
     */
    fun unzip(zipFilePath: String, destDirectory: String): Boolean {
        var flag = false
        var zip: ZipFile? = null
        try {
            val destDir = File(destDirectory)
            if (!destDir.exists()) {
                destDir.mkdirs()
            }
            zip = ZipFile(zipFilePath)
            // "." canonicalises to the destination itself, giving the base for the containment
            // check.
            val baseDir = File(destDirectory, ".")
            val entries: Enumeration<ZipEntry> = zip.entries() as Enumeration<ZipEntry>
            var inputStream: InputStream
            // Process each entry
            while (entries.hasMoreElements()) {
                // grab a zip file entry
                val entry = entries.nextElement() as ZipEntry
                val zipEntryName = entry.name
                val outputFile = File(destDirectory, zipEntryName)
                // For example, the entry "../x.js" resolves outside the destination, so the
                // exception aborts extraction and unzip returns false.
                if (!isWithinDirectory(baseDir, outputFile)) {
                    throw IOException("Zip entry outside of target directory: $zipEntryName")
                }
                inputStream = zip.getInputStream(entry)

                // Directory entries are created, and a file entry's missing parent folders are
                // created before it is extracted.
                if (entry.isDirectory) {
                    // Directory entries only create folders; they never set flag.
                    outputFile.mkdirs()
                } else {
                    // extract file if not a directory
                    outputFile.parentFile?.mkdirs()
                    flag = extractFile(inputStream, outputFile)
                }
                inputStream.close()
            }
        } catch (localException: Exception) {
            localException.printStackTrace()
            flag = false
        } finally {
            //  finish unzipping
            try {
                // Runs on both success and failure, and close errors are only printed.
                zip?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return flag
    }

    /**
     * Compares canonical paths plus a separator, so "/d/pkg2" is not accepted as inside "/d/pkg".
     * trimEnd keeps a root "/" from becoming "//".
     */
    private fun isWithinDirectory(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath == basePath ||
            targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Deletes only existing regular files; a directory path returns false.
     */
    private fun deleteFile(filePath: String): Boolean {
        if (filePath.isEmpty()) {
            return false
        }
        try {
            val file = File(filePath)
            return if (file.isFile && file.exists()) {
                file.delete()
            } else {
                false
            }
        } catch (e: Exception) {
            return false
        }
    }

    fun deleteDirectory(filePath: String): Boolean {
        //仅处理存在且非空的目录：先递归删除其内容，再删除目录本身
        val dirFile = File(filePath)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        } else if (dirFile.listFiles() == null || dirFile.listFiles().size == 0) {
            return false
        }

        // The loop stops at the first child that fails. An empty subdirectory makes its recursive
        // call return false, so the parent is kept while children already deleted stay deleted.
        var flag = false
        for (file in dirFile.listFiles()) {
            flag = if (file.isFile) {
                deleteFile(file.absolutePath)
            } else {
                deleteDirectory(file.absolutePath)
            }
            if (!flag) break
        }
        // The directory itself is removed only after every child was deleted.
        return if (!flag) {
            false
        } else dirFile.delete()
    }
}
