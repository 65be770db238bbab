/*
 * Compresses an image into a JPEG temp file in the app's external cache, lowering quality step by
 * step until it fits a size limit. compressFile is the public entry point. It checks the input and
 * storage permissions, creates the target file, then runs the quality loop, which decodes,
 * re-encodes and writes the chosen bytes. A failed check or write yields null.
 */
package com.heytap.store.order.utils

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.blankj.utilcode.util.PermissionUtils
import com.heytap.store.platform.tools.ContextGetterUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileCompressCacheUtil {

    /**
     * 质量压缩法
     *
     * @param rawFile       原文件
     * @param compressedFile      压缩后的文件
     * @return              质量压缩后的文件
     * @param minSize       文件要压缩到的最小尺寸
     */
    private fun compressByQualityCompressed(rawFile: File,
                                            compressedFile: File,
                                            minSize: Int): File? {
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到byteArrayOutputStream中
        val bitmap = BitmapFactory.decodeStream(FileInputStream(rawFile))//读取图片流
        val byteArrayOutputStream = ByteArrayOutputStream()//创建输出流
        var quality = 100//设置压缩质量
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

        // Sizes are whole kilobytes by integer division, so 102,399 bytes counts as 99 and already
        // passes a limit of 100.
        val length = byteArrayOutputStream.toByteArray().size / 1024
        var len = length
        // Stops at the first quality whose output is at most minSize KB, or once quality reaches
        // 0. For a 500 KB encoding with minSize 100, it tries 90, 80 and so on, with at most ten
        // more encodings.
        while (len > minSize && quality > 0) {
            byteArrayOutputStream.reset() //重置即清空输出流
            quality -= 10 // 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            len = byteArrayOutputStream.toByteArray().size / 1024
        }
        val fos = FileOutputStream(compressedFile)
        try {
            fos.write(byteArrayOutputStream.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            return null
        }
        return compressedFile
    }

    private fun createTempFileInCache(application: Application, fileName: String): File {
        // File.createTempFile throws when the prefix is shorter than three characters, and the
        // null suffix gives ".tmp". A null external cache directory falls back to the system temp
        // directory.
        return File.createTempFile(fileName, null,
                application.externalCacheDir
        )//生成文件
    }

    private fun permissionCheck(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * minSize is in kilobytes. A null file or missing read/write storage permission returns null
     * before any file is created.
     */
    fun compressFile(rawFile: File?, minSize: Int = 100): File? {
        if (rawFile == null || !permissionCheck()) {
            return null
        }
        val compressedFile =
                createTempFileInCache(ContextGetterUtils.getApp(), rawFile.name)
        val result = compressByQualityCompressed(rawFile, compressedFile, minSize)
                ?: return null
        Log.d("FileCompressCacheUtil",
                "rawFile size is ${rawFile.length()}, compressedFile size is ${result.length()}")
        return result
    }
}
