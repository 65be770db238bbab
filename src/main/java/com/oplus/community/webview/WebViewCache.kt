package com.oplus.community.webview

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.webview.bean.CacheVersion
import com.oplus.community.webview.cache.config.Constants
import com.oplus.community.webview.cache.util.checkNeedsUpdate
import com.oplus.community.webview.cache.util.extractHost
import com.oplus.community.webview.cache.util.extractPath
import com.oplus.community.webview.cache.util.findBestMatch
import com.oplus.community.webview.cache.util.getCachePath
import com.oplus.community.webview.cache.util.toCacheVersion
import com.oplus.community.webview.cache.util.FileUtil
import com.oplus.community.webview.net.FileDownloader
import com.oplus.community.webview.net.entity.CacheInfo
import com.oplus.community.webview.net.repository.WebViewCacheRepository
import java.io.File
import java.io.FileNotFoundException
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source

/**
 * H5缓存统一管理类（单例）
 *
 * 职责：
 *   - 根据 URL 判断是否存在可用的本地缓存
 *   - 下载/更新/清理 H5 压缩包缓存
 *   - 持久化缓存版本信息到本地文件
 */
object WebViewCache {
    // ---------- 常量 ----------
    private const val TAG = "WebViewCache"
    // 持久化缓存版本信息的文件名
    private const val VERSION_FILE_NAME = "last-cache-info"

    // ---------- 内存缓存映射 ----------
    // key: CacheVersion.getHostWithPath() （如 "example.com/path/"）
    // value: 对应的缓存版本信息
    private val localCacheMap = ConcurrentHashMap<String, CacheVersion>()

    // ==================== 缓存查询接口（对外） ====================
    /**
     * 根据 URL 获取最佳匹配的缓存信息
     *
     * @param url 服务端完整URL
     * @return 匹配的缓存版本信息，无匹配返回 null
     */
    fun getCacheVersionForUrl(url: String): CacheVersion? {
        return getCacheVersionForUrl(url, localCacheMap)
    }

    /**
     * 判断是否存在本地可用的缓存
     *
     * @param url 服务端完整URL
     * @return true: 存在可用缓存；false: 无缓存或缓存不可用
     */
    fun hasLocalCacheFor(url: String?): Boolean {
        return hasLocalCacheFor(url, localCacheMap)
    }

    // ==================== 缓存查询接口（@VisibleForTesting，供单元测试注入） ====================
    /**
     * 根据 URL 获取最佳匹配的缓存信息（可注入缓存映射，便于测试）
     *
     * @param url 请求的 URL
     * @param cacheMap 注入的缓存映射
     * @return 匹配的缓存版本信息，无匹配返回 null
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getCacheVersionForUrl(url: String, cacheMap: Map<String, CacheVersion>): CacheVersion? {
        val bestMatch = findBestMatch(
            url,
            cacheMap.keys,
        )
        // findBestMatch picks only among the map's keys, so the lookup here returns a value unless
        // the map changes in between.
        return if (bestMatch != null) cacheMap[bestMatch] else null
    }

    /**
     * 判断是否存在本地可用的缓存（可注入缓存映射，便于测试）
     *
     * @param url 请求的 URL
     * @param cacheMap 注入的缓存映射
     * @return true: 存在可用缓存；false: 无缓存或缓存不可用
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun hasLocalCacheFor(url: String?, cacheMap: Map<String, CacheVersion>): Boolean {
        // A null or empty URL, or an empty map, never matches.
        if (cacheMap.isEmpty() || url.isNullOrEmpty()) return false
        // 遍历所有本地缓存 key，判断是否有 host 匹配且 url 在 path 范围内的
        for (key in cacheMap.keys) {
            val host = extractHost(key) // 提取缓存 key 的主机名
            val uri = Uri.parse(url) // 解析用户请求 URL
            if (host != uri.host) {
                // 主机名不匹配
                continue
            }
            // Both paths being empty is checked separately because a null request path never
            // reaches the prefix test below.
            if (
                uri.path
                    .isNullOrEmpty() && // 请求路径为空（请求根路径）
                extractPath(key).isNullOrEmpty()
            ) {
                // 缓存路径也为空 → 根路径匹配，有缓存
                return true
            }

            // This is a plain string prefix test, so a key path "/a" also matches a request path
            // "/ab". An empty key path matches every non-empty request path on the same host.
            if (uri.path?.startsWith(extractPath(key).orEmpty()) == true) {
                // 请求路径以缓存路径为前缀 → 有缓存
                return true
            }
        }
        return false
    }

    // ==================== 缓存更新接口 ====================
    /**
     * 更新内存缓存映射并持久化到文件
     *
     * @param cacheInfos 待存储的缓存列表（服务端返回的缓存信息）
     */
    @Synchronized
    @Throws(FileNotFoundException::class)
    fun addCacheVersionInfos(cacheInfos: List<CacheInfo>) {
        // 转换为 CacheVersion 并存入内存映射（key 为 HostWithPath）
        val caches = cacheInfos.map { it.toCacheVersion() }.associateBy { it.hostWithPath }
        // Only upserts keyed by hostWithPath; entries whose key is absent from cacheInfos stay in
        // memory and are written back to the file below.
        localCacheMap.putAll(caches)

        // 将内存映射持久化到 JSON 文件
        val json = GsonUtils.toJson(localCacheMap.values) ?: return
        val file = File(Constants.getCacheFile(), VERSION_FILE_NAME)
        // Opening a sink truncates any existing file before writing.
        file.sink().buffer().use { it.writeUtf8(json) }
    }

    /**
     * 清理所有本地缓存（删除 H5 缓存根目录）
     */
    @Synchronized
    fun clearLocalCaches() {
        val cacheBaseDir = Constants.getCacheFile()
        cacheBaseDir.deleteRecursively()
    }

    // ==================== 缓存更新接口 ====================
    /**
     * 执行 H5 缓存更新（核心方法）
     *
     * 逻辑：
     *   1. 如果远程缓存为空，清理本地所有缓存并返回成功
     *   2. 读取本地已有缓存信息
     *   3. 对比远程缓存列表，区分需要下载的缓存和已是最新的缓存
     *   4. 删除本地存在但不在最新列表中的缓存（过时缓存）
     *   5. 持久化已是最新的缓存信息
     *   6. 下载并解压需要更新的缓存包
     *   7. 持久化下载成功的缓存信息
     *
     * @param repository 远程缓存数据仓库
     * @param cacheInfos 服务端返回的缓存列表
     * @return 是否全部更新成功
     */
    @Throws(FileNotFoundException::class)
    suspend fun doUpdateH5CacheFiles(
        repository: WebViewCacheRepository,
        cacheInfos: List<CacheInfo>,
    ): Boolean {
        if (cacheInfos.isEmpty()) {
            // An empty server list means no H5 cache should exist, so the whole cache root,
            // version file included, is deleted, and localCacheMap is cleared with it.
            clearLocalCaches()
            localCacheMap.clear()
            // 清空所有本地缓存
            return true
        }

        // 读取本地最后记录的缓存版本信息（用于对比）
        val local = readLocalCacheInfo()
        val needUpdate = ArrayList<CacheInfo>() // 需要重新下载的缓存
        val stillLatest = ArrayList<CacheInfo>() // 本地已是最新的缓存（无需重新下载）

        // 第一次遍历：区分需要更新和无需更新的缓存
        for (cache in cacheInfos) {
            // An entry lands in exactly one of the two lists, so every host/path in cacheInfos is
            // either kept or downloaded.
            if (cache.checkNeedsUpdate(local)) {
                // 需要更新
                needUpdate.add(cache)
            } else {
                // 本地已是最新
                stillLatest.add(cache)
            }
        }

        // 删除本地存在但不在最新列表中的缓存（过时缓存）
        local?.forEach { oldCache: CacheVersion ->
            if (stillLatest.none { latestCache: CacheInfo ->
                    oldCache.hostWithPath == latestCache.hostWithPath
                }
            ) {
                // The files on disk are removed here, along with a matching entry already in
                // localCacheMap.
                this.removeOutdatedCaches(oldCache)
                localCacheMap.remove(oldCache.hostWithPath)
            }
        }

        // 持久化已是最新的缓存信息（更新内存映射和文件）
        addCacheVersionInfos(stillLatest)
        var allSuccess = true
        val updatedCacheVersion = ArrayList<CacheInfo>()

        // 第二次遍历：下载并解压需要更新的缓存包
        for (cache in needUpdate) {
            // 从服务端下载压缩包（传入 SHA256）
            val downloadFile: File? =
                FileDownloader(repository).downloadFile(cache.downloadLink, cache.sha256)
            if (downloadFile != null) {
                // 获取目标缓存目录
                val cacheFile = cache.getCachePath()
                // The old directory is deleted before unzipping, so a failed unzip leaves no cache
                // for this path, and it is not added to updatedCacheVersion either.
                if (cacheFile.exists()) {
                    // 删除旧缓存目录
                    cacheFile.deleteRecursively()
                    localCacheMap.remove(cache.hostWithPath)
                }
                // 解压到目标目录
                val success = FileUtil.unzip(downloadFile, cacheFile)
                if (success) {
                    updatedCacheVersion.add(cache)
                }
                // Written so that one failure keeps the overall result false while the loop still
                // tries every remaining package.
                allSuccess = success && allSuccess
                // The archive is deleted whether unzip succeeded or not.
                downloadFile.delete() // 删除压缩包文件
            } else {
                // A null download is counted as a failure; the existing cache directory is left as
                // it was.
                allSuccess = false
            }
        }

        // 持久化下载成功的缓存信息
        addCacheVersionInfos(updatedCacheVersion)
        return allSuccess
    }

    /**
     * 将 H5 缓存的更新工作任务加入后台队列（WorkManager）。
     *
     * 配置说明：
     * - 仅在网络已连接时执行（NetworkType.CONNECTED）
     * - 初始延迟 500ms 执行
     * - 失败后使用指数退避重试，退避时长 10000 毫秒
     *
     * @param context 用于获取 WorkManager 实例的 Context
     */
    fun enqueueUpdateWebViewCache(context: Context) {
        val constraints =
            Constraints
                .Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val workRequest =
            OneTimeWorkRequest
                .Builder(UpdateCacheWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(500, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    Duration.ofMillis(10000),
                ).build()
        // Every call enqueues a new, non-unique request, so repeated calls can run several
        // updates.
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    // ==================== 本地缓存文件操作（内部使用） ====================
    /**
     * 读取本地持久化的缓存版本信息
     *
     * @return 本地缓存版本列表，文件不存在返回 null
     */
    private suspend fun readLocalCacheInfo(): List<CacheVersion>? =
        withContext(Dispatchers.IO) {
            val file = File(Constants.getCacheFile(), VERSION_FILE_NAME)
            // A missing version file is reported as null, which doDoUpdate treats as no local
            // caches, so every entry is downloaded.
            if (!file.exists()) return@withContext null
            val content = file.source().buffer().use { it.readUtf8() }
            GsonUtils.fromJsonList(content, CacheVersion::class.java)
        }

    /**
     * 删除指定缓存版本的本地文件目录
     *
     * @param cacheVersion 待删除的旧缓存版本
     * @return 是否删除成功
     */
    private suspend fun removeOutdatedCaches(cacheVersion: CacheVersion): Boolean =
        withContext(Dispatchers.IO) {
            cacheVersion.pathFile.deleteRecursively()
        }
}
