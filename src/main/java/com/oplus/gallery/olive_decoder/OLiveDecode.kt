package com.oplus.gallery.olive_decoder

import com.oplus.gallery.olive_decoder.source.ByteArraySource
import com.oplus.gallery.olive_decoder.source.FileDataSource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Opening a decoder does no parsing. decode() and isLivePhoto() report when the data has no live
 * photo content.
 */
interface OLiveDecode {

    /**
     * Both factories wrap their input in a data source for the same implementation, so file paths
     * and in-memory bytes follow the same decoding rules.
     */
    companion object {
        /**
         * 通过文件路径，创建一个动态照片解码器对象。
         *
         * @param filePath 包含动态照片的文件路径。
         */
        @JvmStatic
        fun create(filePath: String): OLiveDecode = OLiveDecodeImpl(FileDataSource(filePath))

        /**
         * 通过图片的资源数据content，创建一个动态照片解码器对象。
         *
         * @param fileBytes 包含动态照片的文件数据。
         */
        @JvmStatic
        fun create(fileBytes: ByteArray): OLiveDecode = OLiveDecodeImpl(ByteArraySource(fileBytes))
    }

    /**
     * 解析动态照片内容。
     *
     * @return 返回OLivePhoto对象。
     *         如果找不到动态照片内容，返回空。
     */
    fun decode(): OLivePhoto?


    /**
     * 将视频文件保存，即分离原图（纯图）、视频文件。
     *
     * @return 视频文件是否保存成功, true 表示保存成功
     */
    @Throws(IOException::class)
    fun exportVideo(output: OutputStream): Boolean

    /**
     * 将原图（纯图）保存为文件。
     *
     * @param file 输出文件
     * @return 原图是否保存为文件成功, true 表示保存成功
     */
    @Throws(FileNotFoundException::class)
    fun extractOriginalImage(file: File): Boolean

    /**
     * 将封面图保存为文件。
     *
     * @param file 输出文件
     * @return 封面图是否保存为文件成功, true 表示保存成功
     */
    @Throws(IOException::class)
    fun extractCoverImage(file: File): Boolean

    /**
     * 获取视频的输入流，外部使用后需要手动关闭。
     *
     * @return 视频流或空
     */
    fun getVideoStream(): InputStream?

    /**
     * 获取原图（纯图）的输入流，外部使用后需要手动关闭。
     *
     * @return 原图（纯图）流或空
     */
    fun getOriginalStream(): InputStream?

    /**
     * 获取封面图的输入流，外部使用后需要手动关闭。
     *
     * @return 封面图流或空
     */
    @Throws(IOException::class)
    fun getCoverStream(): InputStream?

    /**
     * 获取动态照片文件是否可以是一个正常的动态照片。
     *
     * @return true：检测到动态照片 false：文件异常或不是动态照片
     */
    fun isLivePhoto(): Boolean

    /**
     * 外部传入dataSource时，可能会修改封面，此时外界需要保存Live图的原图文件
     *
     * @return true：原图片在当前bytes上被修改，false：没有被修改
     */
    fun isCoverChanged(): Boolean
}
