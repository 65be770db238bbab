/*
 * Glide-based image helpers: one warms Glide's disk cache with an image's original bytes, another
 * reads that cached file back without touching the network, and a path-suffix check decides
 * whether a Uri points at an image. Both Glide calls use the DATA strategy, so a file preloaded
 * here can later be found by the cache-only lookup.
 */
package com.heytap.store.web.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ImageUtils {

    private fun isPng(url: String): Boolean = url.endsWith(".png")

    private fun isJpg(url: String): Boolean =
        url.endsWith(".jpg") || url.endsWith(".jpeg")

    private fun isGifOrWebp(url: String): Boolean =
        url.endsWith(".gif") || url.endsWith(".webp")

    /**
     * 使用 Glide 预加载图片到磁盘缓存
     * @param context 上下文
     * @param url 图片url
     */
    fun preloadImageWithGlide(context: Context, url: String) {
        // Each call creates its own IO-dispatcher scope that nothing here cancels, so the download
        // runs to completion even if the caller goes away.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val future = Glide.with(context)
                    .asFile()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA) // 只缓存原始文件
                    .submit()

                // 等待加载完成
                future.get() // 会阻塞当前协程，但不影响主线程
            } catch (e: Exception) {
                OfflinePkgLogUtils.e("GlidePreload", "预加载图片失败：$url，错误：${e.message}")
            }
        }
    }

    /**
     * 验证链接是否为图片链接
     */
    fun isImageUrl(uri: Uri?): Boolean {
        if (uri == null) return false

        val path: String = uri.path ?: ""

        // Matching is case-sensitive and looks only at the Uri path, so a query string is ignored
        // but "a.PNG" is not treated as an image.
        return isPng(path) || isJpg(path) || isGifOrWebp(path)
    }

    /**
     * 使用 Glide API 获取磁盘缓存文件
     * @param context 上下文环境
     * @param url 图片URL
     * @return 成功返回缓存文件，失败返回null
     */
    @SuppressLint("CheckResult")
    fun getGlideCachedFile(context: Context, url: String): File? {
        return try {
            val future = Glide.with(context)
                .asFile()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .onlyRetrieveFromCache(true) // 关键：仅从缓存获取
                .submit()

            // Blocks the calling thread until Glide finishes; with cache-only retrieval a miss
            // fails the request, which lands in the catch and returns null.
            val cachedFile = future.get()
            if (cachedFile != null && cachedFile.exists()) {
                OfflinePkgLogUtils.d("getGlideCachedFile", "通过 Glide API 获取缓存成功：$url")
                cachedFile
            } else {
                null
            }
        } catch (e: Exception) {
            OfflinePkgLogUtils.d("getGlideCachedFile", "Glide API 获取缓存失败：$url，错误：${e.message}")
            null
        }
    }
}
