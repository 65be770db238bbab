/*
 * Keeps an in-memory index from app id to a map of resource url to stored package record, so
 * lookups do not go to the database. addOfflinePkgResRecordListCache merges records into a copy of
 * an app's map and then stores the copy. clearCache removes records the same way, and
 * clearAllByAppId drops the whole map. getUrlPath looks up a url and turns the record into a
 * ResourceCache that holds the on-disk path and the parsed headers. A single eager instance from
 * getInstance shares the cache and its read/write lock across callers.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils
import android.util.LruCache

import androidx.annotation.WorkerThread

import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import com.braratra.offlinepkg.entity.ResourceCache
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.utils.OfflinePkgResUtils
import com.braratra.offlinepkg.utils.OfflinePkgUtils

import java.io.File
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 通用资源，  内存缓存，管理离线包信息。在内存中提高访问速度，避免每次都去请求库。
 */
class OfflinePkgCacheManager {

    /**
     * LruCache 的最大容量
     */
    private val MAX_CACHE_SIZE = 5242880
    private val TAG = "OfflinePkgCacheManager"
    /**
     * sizeOf is not overridden, so each app id entry counts as 1 and the limit is a number of app
     * ids, not bytes.
     */
    private val offlinePkgResRecordCache = LruCache<String, MutableMap<String, OfflinePkgResRecord>>(MAX_CACHE_SIZE)
    /**
     * Guards replacement of whole per-app maps; stored maps are never changed in place, only
     * swapped for new copies.
     */
    private val mLruCacheLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    companion object {
        // Created when the companion loads, so every caller shares this one cache.
        private val instance: OfflinePkgCacheManager = OfflinePkgCacheManager()

        fun getInstance(): OfflinePkgCacheManager = instance
    }

    /**
     * Joins the cache root, the package id, a separator and the resource name; for example, root
     * "/c/" with pkgId 7 and name "a.js" gives "/c/7/a.js".
     */
    private fun getFileCachePath(offlinePkgResRecord: OfflinePkgResRecord): String {
        return (OfflinePkgResUtils.getCachePath()
                + offlinePkgResRecord.pkgId + File.separator
                + offlinePkgResRecord.name)
    }

    /**
     * 从 lruCache 取值
     *
     * @param businessId businessId 业务方
     * @return Map<String, OfflinePkgResRecord?> OfflinePkgResRecord 列表
     */
    private fun getOfflinePkgResRecord(businessId: String): MutableMap<String, OfflinePkgResRecord>? {
        // The read lock lets many lookups run at once while a writer replacing a map waits.
        mLruCacheLock.readLock().lock()
        try {
            return offlinePkgResRecordCache[businessId]
        } finally {
            mLruCacheLock.readLock().unlock()
        }
    }

    /**
     * gzip 包 添加缓存
     *
     * @param appId 业务方
     * @param list  资源列表
     */
    fun addOfflinePkgResRecordListCache(appId: String, list: List<OfflinePkgResRecord>?) {
        // Copying keeps the map already stored untouched for readers until the merged copy
        // replaces it under the write lock.
        var offlinePkgResRecordMap = getOfflinePkgResRecord(appId)?.let { HashMap(it) }
        if (offlinePkgResRecordMap == null) {
            offlinePkgResRecordMap = HashMap()
        }
        if (list != null) {
            // Records with an empty url are skipped, and a later record with the same url
            // overwrites an earlier one.
            for (record in list) {
                val url = record.url
                if (!TextUtils.isEmpty(url)) {
                    offlinePkgResRecordMap[url] = record
                }
            }
            // A null list, or a merge that leaves the map empty, falls through to the failure log
            // and stores nothing.
            if (offlinePkgResRecordMap.isNotEmpty()) {
                ServerContainer.logger
                    .i(TAG, "add cache success, appId:$appId, cache size:" + offlinePkgResRecordMap.size)
                mLruCacheLock.writeLock().lock()
                try {
                    offlinePkgResRecordCache.put(appId, offlinePkgResRecordMap)
                } finally {
                    mLruCacheLock.writeLock().unlock()
                }
                return
            }
        }
        ServerContainer.logger
            .i(TAG, "add cache failed, appId:$appId, cache size is zero")
    }

    /**
     * Drops every cached record for the app, so later getUrlPath calls for it return null until
     * records are added again.
     */
    fun clearAllByAppId(appId: String) {
        ServerContainer.logger.i(TAG, "clearAllByAppId, appId:$appId")
        offlinePkgResRecordCache.remove(appId)
    }

    /**
     * 删除缓存数据
     *
     * @param appId 业务方id
     * @param list  需要被删除的资源记录
     */
    @WorkerThread
    fun clearCache(appId: String, list: List<OfflinePkgResRecord>) {
        ServerContainer.logger
            .i(TAG,
                "clearCache begin, appId:  " + appId + ", list size: " + list.size + ", map size: " + (
                    offlinePkgResRecordCache[appId]?.size).toString())
        // A copy of the inner map is changed and then stored under the write lock, so readers of
        // the old map never see it mutated.
        mLruCacheLock.writeLock().lock()
        try {
            // Returns with no end log when the app has no map; the finally block still releases
            // the lock.
            val offlinePkgResRecordMap = offlinePkgResRecordCache[appId]?.let { HashMap(it) } ?: return
            // Urls not present in the map are ignored.
            for (record in list) {
                offlinePkgResRecordMap.remove(record.url)
            }
            offlinePkgResRecordCache.put(appId, offlinePkgResRecordMap)
        } finally {
            mLruCacheLock.writeLock().unlock()
        }
        ServerContainer.logger
            .i(TAG,
                "clearCache end, appId:  " + appId + ", list size: " + list.size + ", map size: " + (
                    offlinePkgResRecordCache[appId]?.size));
    }

    /**
     * 根据 url 从lru-cache 中获取资源
     *
     * @param appId                      应用id
     * @param oriUrl                     oriUrl url
     * @param useOriginalLinkForMatching true 使用原始链接进行匹配   false url 统一后匹配
     * @return ResourceCache 资源缓存
     */
    fun getUrlPath(appId: String, oriUrl: String, useOriginalLinkForMatching: Boolean): ResourceCache? {
        // With useOriginalLinkForMatching false, the url is normalized by unifiedUrl first, and
        // the key must then equal a record url exactly as stored.
        val url: String = if (TextUtils.isEmpty(oriUrl)) {
            ServerContainer.logger
                .e(TAG, "getUrlPath, url is null !")
            return null
        } else if (useOriginalLinkForMatching) {
            oriUrl
        } else {
            OfflinePkgUtils.unifiedUrl(oriUrl)
        }

        // Null when the app was never cached, was cleared or was evicted.
        val offlinePkgResRecordMap = offlinePkgResRecordCache[appId]
        if (offlinePkgResRecordMap == null) {
            ServerContainer.logger
                .d(TAG, "getUrlPath, map == null !")
            return null
        }
        val offlinePkgResRecord = offlinePkgResRecordMap[url]
        if (offlinePkgResRecord == null) {
            ServerContainer.logger
                .d(TAG, "getUrlPath, cache do not contain the url ! url: $url")
            return null
        }
        // A new ResourceCache is built on each hit, and the headers JSON is parsed again each
        // time.
        val cache = ResourceCache()
        cache.pkgId = offlinePkgResRecord.pkgId
        cache.path = getFileCachePath(offlinePkgResRecord)
        cache.type = offlinePkgResRecord.type
        cache.md5 = offlinePkgResRecord.md5
        val headersStr = offlinePkgResRecord.headers
        val headers = OfflinePkgUtils.jsonToMap(headersStr)
        cache.headers = headers
        return cache
    }
}
