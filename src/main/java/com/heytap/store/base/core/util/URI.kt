/*
 * Provides MediaStore helpers: one inserts an image record titled with a timestamp and returns its
 * Uri, and the others find and write files in the shared Downloads collection.
 * moveUriToExternalDownloadDir calls queryFileFromExternalDownloadDir first, so a file that
 * already has the same display name is reused rather than inserted a second time. It then streams
 * the source Uri's bytes into that record and passes the resulting File to the callback. The
 * Downloads helpers are marked for Android Q and later.
 */
package com.heytap.store.base.core.util

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.heytap.store.platform.tools.UriUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object URI {
    /**
     * Only the TITLE column is set, to the current local time to the second. The returned Uri is
     * whatever the resolver gives for the new row, and no image bytes are written here.
     */
    @JvmStatic
    fun createNewPhotoUri(context: Context): Uri? {
        /*1.时间戳*/
        val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(
            Date()
        )
        /*2.ContentValues对象，准备插入数据*/
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, timeStamp)
        return context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

    /**
     * 检查共享内部存储目录下的Download目录有没有符合条件的记录
     * @param context   上下文
     * @param fileName  文件名称（包括后缀）
     * @return  存在则返回其uri否则返回空
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun queryFileFromExternalDownloadDir(context: Context, fileName: String): Uri? {
        val resolver = context.contentResolver
        // 仅查询id字段
        val projection = arrayOf(MediaStore.Downloads._ID)
        // 查询条件
        val selection = "${MediaStore.Downloads.DISPLAY_NAME}=?"
        // 查询条件的实际值
        val selectionArgs = arrayOf(fileName)
        // 开始查询
        val cursor = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null)
        cursor?.use {
            // If several rows share the name, only the first row the cursor returns is used. If no
            // row matches, use closes the cursor and the method reaches the null return.
            if (it.count > 0) {
                // 取第一条记录
                it.moveToFirst()
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                val id = it.getLong(idColumn)
                // 获取记录所在的uri
                return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
            }
        }
        return null
    }

    /**
     * 移动文件到共享目录下的Download目录中
     *
     * @param context   上下文
     * @param uri       需要保存文件的uri
     * @param fileName  文件名称（包括后缀）
     * @param callback  保存成功的回调
     */
    @TargetApi(Build.VERSION_CODES.Q)
    fun moveUriToExternalDownloadDir(context: Context,
                                     uri: Uri,
                                     fileName: String,
                                     callback: (File) -> Unit) {
        val resolver = context.contentResolver
        // Any exception from opening, querying, inserting or copying is caught and printed. The
        // only sign of failure the caller gets is that the callback does not run.
        try {
            // 读取输入流（需要保存的文件）
            val inputStream = resolver.openInputStream(uri)
            val bis = BufferedInputStream(inputStream)
            // 检查是否存在同名文件
            var fileUri = queryFileFromExternalDownloadDir(context, fileName)
            // These values are used only when a new record has to be inserted. An existing record
            // found by the query keeps its own name and path.
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            // 如果不存在则创建一条新的记录并拿到其 uri
            if (fileUri == null) {
                fileUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            }
            if (fileUri != null) {
                // 开启输出流
                val os = resolver.openOutputStream(fileUri)
                if (os != null) {
                    val bos = BufferedOutputStream(os)
                    // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte
                    // source is written as 1024, 1024 and then 452 bytes.
                    val buffer = ByteArray(1024)
                    var read = bis.read(buffer)
                    while (read >= 0) {
                        bos.write(buffer, 0, read)
                        bos.flush()
                        read = bis.read(buffer)
                    }
                    // The callback runs only after the whole copy, and only when the target Uri
                    // can be turned into a File. Otherwise the bytes are still written, but
                    // nothing is reported.
                    UriUtils.uri2File(fileUri)?.let {
                        callback(it)
                    }
                    bos.close()
                }
            }
            bis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
