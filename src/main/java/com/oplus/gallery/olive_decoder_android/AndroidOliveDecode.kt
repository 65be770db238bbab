/*
 * Declares the Android decoder contract for live photos, which adds video transcoding and cache
 * cleanup to the base decoder. Its factories wrap a Uri or file path data source in
 * OLiveDecodeImpl and then in AndroidOliveDecodeImpl. isDeviceSupportOlive reports whether the
 * device declares the olive system feature, and the implementation checks this before it does any
 * decoding.
 */
package com.oplus.gallery.olive_decoder_android

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.oplus.gallery.olive_decoder.OLiveDecode
import com.oplus.gallery.olive_decoder.OLiveDecodeImpl
import com.oplus.gallery.olive_decoder.source.FileDataSource
import com.oplus.gallery.olive_decoder_android.source.AndroidUriDataSource
import java.io.InputStream
import kotlin.jvm.JvmStatic

@Suppress("MethodNameCheck", "TooManyFunctions")
interface AndroidOliveDecode : OLiveDecode {

    /**
     * 获取转码后的视频流，转码失败时返回原始视频流
     */
    fun getTranscodeVideoStream(forceTranscode: Boolean = false): InputStream?

    fun cleanCacheFiles()

    companion object {
        private const val FEATURE_OLIVE_NAME = "oplus.software.gallery.olive"

        /**
         * 使用Uri创建解码器对象
         *
         * @param context Android context对象
         * @param uri 动态照片Uri
         */
        @JvmStatic
        fun create(context: Context, uri: Uri): AndroidOliveDecode {
            // A Uri is read through AndroidUriDataSource, which also needs the context. The path
            // overload below uses FileDataSource instead, and both end in the same wrapper.
            return AndroidOliveDecodeImpl(context, OLiveDecodeImpl(AndroidUriDataSource(context, uri)))
        }

        /**
         * 使用文件路径创建解码器对象
         *
         * @param context Android context对象
         * @param filePath 动态照片文件路径
         */
        @JvmStatic
        fun create(context: Context, filePath: String): AndroidOliveDecode {
            return AndroidOliveDecodeImpl(context, OLiveDecodeImpl(FileDataSource(filePath)))
        }

        @JvmStatic
        fun isDeviceSupportOlive(context: Context): Boolean {
            // A null package manager counts as no support rather than as an error.
            val packageManager: PackageManager? = context.packageManager
            return if (packageManager != null) {
                packageManager.hasSystemFeature(FEATURE_OLIVE_NAME)
            } else {
                false
            }
        }
    }
}
