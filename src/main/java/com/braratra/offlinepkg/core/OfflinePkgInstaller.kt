/*
 * Installs a downloaded offline package: it checks the archive's MD5, unzips it into a fresh cache
 * directory keyed by pkgId, then reads manifest.json from there and records each listed resource.
 * install is the only public entry; it calls checkMd5 before touching disk and calls save2Db only
 * after a successful unzip. Every outcome comes back as a TraceBean carrying a StatusCode rather
 * than as an exception. save2Db writes the same record list to both the Room database and
 * OfflinePkgCacheManager's memory cache.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils
import com.google.gson.Gson
import com.braratra.offlinepkg.constant.StatusCode
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import com.braratra.offlinepkg.entity.ManifestEntity
import com.braratra.offlinepkg.entity.TraceBean
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils
import java.io.File
import java.io.IOException

internal class OfflinePkgInstaller {
    companion object {
        private const val TAG = "OfflinePkgInstaller"

        /**
         * Hashes the whole file at parentPath and compares it to expectMd5 as an exact,
         * case-sensitive string; a missing file fails without hashing.
         */
        private fun checkMd5(parentPath: String, expectMd5: String): Boolean {
            val unzipFile = File(parentPath)
            if(!unzipFile.exists()) {
                ServerContainer.logger.d(TAG, "checkMd5 file path:" + parentPath + " is not exist")
                return false
            }
            val fileMd5 = FileUtils.getFileMD5(unzipFile)
            val result = TextUtils.equals(fileMd5, expectMd5)
            if(!result) {
                ServerContainer.logger.e(TAG, "checkMd5\uff0cfalse\uff01 md5:" + expectMd5 + "  fileMd5:" + fileMd5 + ". " + " path:" + parentPath)
            }
            return result
        }

        /**
         * Expects parentPath to be an unzipped package root holding manifest.json; any throw,
         * including a JSON syntax error or a null parse result, becomes
         * ERROR_INSTALL_MANIFEST_READ_FAIL.
         */
        private fun save2Db(resourceAppId: String, parentPath: String) : TraceBean {
            try {
                val manifestPath = "$parentPath/manifest.json"
                val manifestContent = FileUtils.readStringFromFile(manifestPath)
                if (TextUtils.isEmpty(manifestContent)) {
                    return TraceBean.create(StatusCode.ERROR_INSTALL_MANIFEST_NULL, "manifest is null, parentPath:  $parentPath")
                }
                val gson = Gson()
                val manifestEntity = gson.fromJson<ManifestEntity>(manifestContent, ManifestEntity::class.java)
                // A manifest with no contents deletes the unzipped directory, whereas an empty
                // manifest file above returns without deleting it.
                if (manifestEntity.contents == null || manifestEntity.contents?.isEmpty() == true) {
                    FileUtils.deleteDir(parentPath)
                    return TraceBean.create(StatusCode.ERROR_INSTALL_MANIFEST_PARSE, "manifest is parse json, entity is null")
                }
                // Fill in appId, id, pkgId and version for every record
                for (detail in manifestEntity.contents!!) {
                    // The manifest holds id, pkgId and version once at top level, so each record
                    // gets a copy to stand on its own; appId comes from the caller, not the
                    // manifest.
                    detail.appId = resourceAppId
                    detail.id = manifestEntity.id
                    detail.pkgId = manifestEntity.pkgId
                    detail.pkgVersion = manifestEntity.version
                }

                val resList = manifestEntity.contents
                ServerContainer.logger.d(TAG, "save2Db, manifestEntity:$manifestEntity")
                if(resList != null) {
                    try {
                        // The returned status stays SUCCESS_INSTALL_SAVE_DB_SUCCESS even when this
                        // insert throws, and a null database or dao skips the insert without
                        // logging.
                        OfflinePkgDatabase.getInstance()?.offlinePkgResRecordDao()?.insertAllOfflineRecord(resourceAppId, manifestEntity.pkgId, resList)
                    } catch (e: Exception) {
                        ServerContainer.logger.e(TAG, "save2Db, insertAllOfflineRecord failed, e:" + e.message)
                    }
                }
                // The memory cache is updated even if the database insert failed
                OfflinePkgCacheManager.getInstance().addOfflinePkgResRecordListCache(resourceAppId, resList)
                return TraceBean.create(StatusCode.SUCCESS_INSTALL_SAVE_DB_SUCCESS, "success to save db!")
            } catch (e: Throwable) {
                return TraceBean.create(StatusCode.ERROR_INSTALL_MANIFEST_READ_FAIL, "save2Db failed! " + e.message)
            }
        }

        // Unzips the package at path into the cache dir named after pkgId, then records its manifest
        fun install(appId: String, pkgId: Int, md5: String, path: String): TraceBean {
            if (!checkMd5(path, md5)) {
                return TraceBean.create(StatusCode.ERROR_INSTALL_ILLEGAL_MD5, "MD5 check failed")
            }
            // pkgId is appended to the cache path as text, so one package id maps to one directory
            // and reinstalling the same id reuses it.
            val targetPath = OfflinePkgResUtils.getCachePath() + pkgId
            val targetFile = File(targetPath)
            // Clearing the directory first keeps files from an earlier install of the same pkgId
            // from mixing with the new unzip.
            FileUtils.deleteDir(targetFile)

            val traceBean =  try {
                val isUpZipSuccess = OfflinePkgResUtils.upZip2Dir(path, targetPath)
                ServerContainer.logger.d(TAG, "upZip isUpZipSuccess:" + isUpZipSuccess + ", path:" + path)
                if(isUpZipSuccess) {
                    save2Db(appId, targetPath)
                } else {
                    TraceBean.create(StatusCode.ERROR_INSTALL_UNZIP_FAIL, "unzip failed! ")
                }
            } catch (e: IOException) {
                TraceBean.create(StatusCode.ERROR_INSTALL_UNZIP_FAIL, "unzip failed! " + e.message)
            }
            ServerContainer.logger.i(TAG, "install finished! result:$traceBean, pkgId:$pkgId, path:$path")
            return traceBean
        }
    }
}
