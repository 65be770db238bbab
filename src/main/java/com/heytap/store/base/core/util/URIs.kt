/*
 * Inserts a new record into the shared external images collection, titled with the current local
 * time to the second, and returns its Uri, or null when the resolver returns none. No image bytes
 * are written.
 */
package com.heytap.store.base.core.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmStatic

object URIs {
    @JvmStatic
    fun createNewPhotoUri(context: Context): Uri? {
        /*1.时间戳*/
        val timeStamp: String =
            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(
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
}
