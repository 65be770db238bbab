/*
 * Room DAO for offline package resource rows, looked up by app id and package id.
 * insertAllOfflineRecord and clearOfflinePkg both call clearRecord first. clearRecord asks
 * OfflinePkgCacheManager to drop cached entries for the rows it finds, then deletes those rows.
 * clearOfflinePkg then removes the package's cache directory and package cache.
 */
package com.braratra.offlinepkg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.braratra.offlinepkg.core.OfflinePkgCacheManager
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils

@Dao
interface OfflinePkgResRecordDao {
    /**
     * Rows share appId and pkgId because url is the primary key, so limit 1 returns one arbitrary
     * match, or null if none.
     */
    @Query("SELECT * FROM offline_pkg_res_record WHERE appId = :appId and pkgId = :pkgId limit 1")
    fun queryOfflinePkgResRecord(appId:String?, pkgId:Int): OfflinePkgResRecord?

    @Query("SELECT * FROM offline_pkg_res_record WHERE appId = :appId")
    fun queryOfflinePkgResRecordList(appId: String?): List<OfflinePkgResRecord>?

    @Query("SELECT * FROM offline_pkg_res_record WHERE appId = :appId and pkgId = :pkgId")
    fun queryOfflinePkgResRecordList(appId: String?, pkgId: Int): List<OfflinePkgResRecord>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(offlinePkgResRecords: List<OfflinePkgResRecord>)

    @Query("DELETE FROM offline_pkg_res_record WHERE appId = :appId")
    fun deleteByAppId(appId: String?)

    @Query("DELETE FROM  offline_pkg_res_record WHERE appId = :appId and pkgId = :pkgId")
    fun deleteByAppIdAndPkgId(appId:String?, pkgId:Int)


    /**
     * Room runs the clear and the insert in one database transaction, so a failed insert rolls
     * back the row delete but not the cache manager call.
     */
    @Transaction
    fun insertAllOfflineRecord(appId: String, pkgId: Int, offlinePkgResRecords: List<OfflinePkgResRecord>) {
        clearRecord(appId, pkgId)
        insertAll(offlinePkgResRecords)
    }
    @Transaction
    fun clearOfflinePkg(appId: String, pkgId: Int) {
        clearRecord(appId, pkgId)
        // The package id is appended straight to the cache path with no separator added here, so
        // pkgId 12 gives getCachePath() followed by "12".
        val targetDirPath: String = OfflinePkgResUtils.getCachePath() + pkgId
        FileUtils.deleteDir(targetDirPath)
        OfflinePkgResUtils.clearCachePackage(appId, pkgId)
    }
    private fun clearRecord(appId: String, pkgId: Int) {
        val cacheList = queryOfflinePkgResRecordList(appId, pkgId)
        // A null or empty result skips both the cache clearing and the DELETE.
        if (cacheList != null && !cacheList.isEmpty()) {
            OfflinePkgCacheManager.getInstance().clearCache(appId, cacheList)
            deleteByAppIdAndPkgId(appId, pkgId)
        }
    }
}
