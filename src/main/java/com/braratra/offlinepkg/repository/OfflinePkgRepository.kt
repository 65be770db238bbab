/*
 * Fetches an app's offline package configuration over HTTP and turns it into the list of packages
 * to download. A successful response is parsed and its total size is checked against disk space.
 * Each package is then compared with its database record and its cache directory: closed packages
 * have their records cleared, and unchanged ones are skipped. Every failure goes through
 * onGetOfflinePkgFail, which wipes the in-memory cache, the database rows and the cache directory
 * before it calls the callback. The shared state is the record DAO, the OfflinePkgCacheManager
 * singleton and the directory at OfflinePkgResUtils.cachePath.
 */
package com.braratra.offlinepkg.repository

import androidx.annotation.MainThread

import com.google.gson.reflect.TypeToken
import com.braratra.offlinepkg.core.OfflinePkgCacheManager
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import com.braratra.offlinepkg.db.dao.OfflinePkgResRecordDao
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord
import com.braratra.offlinepkg.entity.DownloadBean
import com.braratra.offlinepkg.entity.DownloadParam
import com.braratra.offlinepkg.entity.OfflinePkgConfig
import com.braratra.offlinepkg.repository.core.BaseHttpRepository
import com.braratra.offlinepkg.repository.core.OfflinePkgCoreResponse
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.http.IHttpCallback
import com.braratra.offlinepkg.service.http.IHttpRequest
import com.braratra.offlinepkg.service.http.IHttpResponse
import com.braratra.offlinepkg.utils.ContextUtils
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils

import java.io.IOException
import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfflinePkgRepository : BaseHttpRepository() {

    companion object {
        private const val TAG = "OfflinePkgRepository"

        /**
         * 是否 同版本
         */
        private fun isSameVersionAsLocal(
            pkgId: Int,
            version: Int,
            offlinePkgResRecord: OfflinePkgResRecord?
        ): Boolean {
            // A missing record means nothing is installed, so the package must be downloaded.
            if (null == offlinePkgResRecord) {
                return false
            }
            val localVersion = offlinePkgResRecord.pkgVersion
            // Example: remote pkgId 7 version 3 against a record with pkgId 7 version 3 checks the
            // directory named cachePath followed by "7"; a record with version 2 takes the else
            // branch and returns false.
            if (pkgId == offlinePkgResRecord.pkgId
                && version == localVersion
            ) {
                // 如果版本一样，还要判断文件夹已经在了
                val path = OfflinePkgResUtils.cachePath + pkgId.toString()
                // A matching record is not enough on its own, because a missing directory returns
                // false and forces a fresh download.
                val result = OfflinePkgResUtils.isDirectoryExists(path)
                if (!result) {
                    ServerContainer.logger.w(
                        TAG,
                        "same version, but file not exists"
                    )
                }
                return result
            } else {
                ServerContainer.logger.w(
                    TAG, "isSaveSameVersion, not same! appId:$pkgId"
                            + ", version:$version" + ", local version:$localVersion"
                )
                return false
            }
        }

    }

    /**
     * This is null when OfflinePkgDatabase.getInstance() returns null. Every DAO call below uses
     * ?., so no records are then read or cleared, lookups yield null, and every open package
     * counts as not installed.
     */
    private val mOfflinePkgResRecordDao: OfflinePkgResRecordDao? =
        OfflinePkgDatabase.getInstance()?.offlinePkgResRecordDao()

    /**
     * createDownloadBean bean for each config
     */
    private fun createDownloadBean(
        appId: String,
        pkgId: Int,
        configData: OfflinePkgConfig.OfflinePkgData,
        offlinePkgResRecord: OfflinePkgResRecord?
    ): DownloadBean {
        val bean = DownloadBean()
        val remoteVersion = configData.version
        val baseVersion = configData.baseVersion
        val localVersion = offlinePkgResRecord?.pkgVersion

        // isSupportPatchUpdate returns false for every input, so with the code shown each bean
        // goes through the full-download branch below.
        if (isSupportPatchUpdate(appId, pkgId, baseVersion, localVersion)) {
            try {
                // /preload/${pkg_id}/${本地版本}_${远程版本}.patch
                val baseUri = URI(configData.url)
                // Example: pkgId 7, local version 2 and remote version 3 give
                // "/preload/7/2_3.patch". Because that path starts with a slash, resolve keeps
                // only the scheme and authority of configData.url and replaces its whole path.
                val path = String.format(
                    "/preload/%s/%s_%s.patch", pkgId,
                    localVersion, remoteVersion
                )
                val patchUrl = baseUri.resolve(path).toString()
                ServerContainer.logger
                    .d(TAG, "createDownloadBean, patch pkg url:$patchUrl")
                bean.mParam = DownloadParam.from(configData, localVersion, patchUrl)
                bean.msg = "download patch res"
            } catch (e: Throwable) {
                ServerContainer.logger.e(
                    TAG,
                    "createDownloadBean, get patch url error," + " do full download!", e
                )
            }
        }

        // The branch is chosen by the msg text. It equals the patch message only when the patch
        // URL was built without throwing, so an error above falls through to a full download.
        if (bean.msg != "download patch res") {
            ServerContainer.logger.d(
                TAG, "createDownloadBean, gonna do full download!"
                        + "  now clear all cache first."
            )

            // The local records for this app and package are cleared before a full download; a
            // failure here is only logged, and the bean is still built.
            try {
                mOfflinePkgResRecordDao?.clearOfflinePkg(appId, pkgId)
            } catch (e: Exception) {
                ServerContainer.logger.e(
                    TAG,
                    "createDownloadBean, clearOfflinePkg failed, e:${e.message}"
                )
            }
            bean.mParam = DownloadParam.from(configData, localVersion)
            bean.msg = "download full res"
        }
        return bean
    }

    /**
     * 获取需要下载的离线包列表。 过滤掉跟本地相同的包
     *
     * @param offlinePkgDataList 远程返回的数据
     */
    private fun getDownloadBeans(
        appId: String,
        offlinePkgDataList: List<OfflinePkgConfig.OfflinePkgData>
    ): List<DownloadBean> {
        val beans: MutableList<DownloadBean> = ArrayList()
        for (configData in offlinePkgDataList) {
            val pkgId = configData.pkgId
            // status 0: normal, do download
            // any other status: invalid res, do clearCache
            val status = configData.status
            // Any status other than STATUS_OPEN marks the package invalid: its records are cleared
            // and no bean is created for it.
            if (status != OfflinePkgConfig.OfflinePkgData.STATUS_OPEN) {
                ServerContainer.logger
                    .i(
                        TAG, "getDownloadBeans, invalid res, clearCache! " +
                                " appId: $appId" + ", pkgId:" + pkgId + ", status:" + status
                    )
                try {
                    mOfflinePkgResRecordDao?.clearOfflinePkg(appId, pkgId)
                } catch (e: Exception) {
                    ServerContainer.logger.e(
                        TAG,
                        "getDownloadBeans, clearOfflinePkg failed, e:${e.message}"
                    )
                }
                continue
            }
            // Unlike the clear calls, this query is not wrapped in try, so an exception here
            // leaves the function.
            val offlinePkgResRecord = mOfflinePkgResRecordDao?.queryOfflinePkgResRecord(appId, pkgId)

            // A package is skipped only when both its record and its directory match the remote
            // version, so an empty result means every package was closed or already current.
            if (isSameVersionAsLocal(pkgId, configData.version, offlinePkgResRecord)) {
                ServerContainer.logger.i(
                    TAG,
                    "getDownloadBeans, local version is same as" +
                            " remote version，do not download! " +
                            " appId: $appId, pkgId:$pkgId"
                )
                continue
            }
            val bean = createDownloadBean(appId, pkgId, configData, offlinePkgResRecord)
            ServerContainer.logger.d(
                TAG,
                "getDownloadBeans, add bean! msg:" + bean.msg + ", " +
                        "appId: " + appId + ", pkgId:" + pkgId + ", version:" + configData.version
            )
            beans.add(bean)
        }
        return beans
    }

    /**
     * This returns nothing, and its only effect is to wipe all local packages when space is short.
     * For example, sizes 3 and 5 sum to 8, which is passed to isDoubleSize; a total of 0 skips the
     * check.
     */
    private fun isDiskSizeEnough(
        offlinePkgDataList: List<OfflinePkgConfig.OfflinePkgData>,
        appId: String
    ) {
        // 梳理空间
        var preloadSize: Long = 0
        for (configData in offlinePkgDataList) {
            preloadSize += configData.size
        }
        if (preloadSize != 0L) {
            if (!OfflinePkgResUtils.isDoubleSize(
                    ContextUtils.getApplicationContext(),
                    preloadSize
                )
            ) {
                ServerContainer.logger.i(
                    TAG,
                    "have no enough size, need size is  $preloadSize"
                )
                // onResponse runs this before getDownloadBeans, so once the cache directory is
                // deleted, isSameVersionAsLocal finds no package directory and every open package
                // is downloaded again.
                deleteAll(appId)
            }
        }
    }

    /**
     * 是否是 支持增量更新
     */
    private fun isSupportPatchUpdate(
        appId: String,
        pkgId: Int,
        baseVersion: Int,
        oldVersion: Int?
    ): Boolean {
        ServerContainer.logger.d(TAG, "isSupportPatchUpdate,  not support patch now, ignore!")
        return false
    }

    private fun onGetOfflinePkgFail(
        appId: String,
        callback: IOfflinePkgConfigCallback,
        errorMsg: String
    ) {
        // Local data is cleared first, so the callback only runs after the cache, the records and
        // the files are gone.
        deleteAll(appId)
        callback.onOfflinePkgConfigFailed(errorMsg)
    }


    fun addLocalCache(appId: String) {
        // Each call starts a new scope on the IO dispatcher and returns at once, so the cache is
        // filled later. A failed query is logged and the cache manager is not called; when the DAO
        // is null, a null list is passed instead.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val recordList =
                    mOfflinePkgResRecordDao?.queryOfflinePkgResRecordList(appId)
                OfflinePkgCacheManager.getInstance()
                    .addOfflinePkgResRecordListCache(appId, recordList)
            } catch (e: Exception) {
                ServerContainer.logger.e(
                    TAG,
                    "addLocalCache, queryOfflinePkgResRecordList failed, e:${e.message}"
                )
            }
        }
    }

    /**
     * 清除 所有离线包
     */
    fun deleteAll(appId: String): Boolean {
        // Data is cleared in order: memory cache, then database rows, then files. Only the
        // directory deletion sets the return value; a database failure is logged and does not
        // change it.
        OfflinePkgCacheManager.getInstance().clearAllByAppId(appId)
        try {
            mOfflinePkgResRecordDao?.deleteByAppId(appId)
        } catch (e: Exception) {
            ServerContainer.logger.e(TAG, "deleteAll, deleteByAppId failed, e:${e.message}")
        }
        // The directory removed is cachePath itself, which isSameVersionAsLocal treats as the
        // parent of every package directory.
        val pkgPath = OfflinePkgResUtils.cachePath
        val isDelete = FileUtils.deleteDir(pkgPath)
        ServerContainer.logger
            .i(TAG, "deleteAll isDelete：$isDelete, appId: $appId, path: $pkgPath")
        return isDelete
    }

    /**
     * 请求 离线包配置
     *
     * */
    @MainThread
    fun getOfflinePkgConfig(
        appId: String,
        url: String,
        callback: IOfflinePkgConfigCallback
    ) {
        // This try catches only what escapes the httpGet call itself; failures delivered through
        // onFailure or onResponse are handled inside them.
        try {
            httpGet(url, null,
                object : IHttpCallback {
                    override fun onFailure(request: IHttpRequest, e: IOException) {
                        val errorMsg = "http error:" + e.message
                        onGetOfflinePkgFail(appId, callback, errorMsg)
                    }

                    override fun onResponse(request: IHttpRequest, response: IHttpResponse) {
                        if (response.isSuccessful()) {
                            // A parse exception is logged and turned into null, so it reaches the
                            // same failure path as a null response.
                            val coreResponse: OfflinePkgCoreResponse<OfflinePkgConfig>? = try {
                                fetchObject(
                                    response,
                                    object : TypeToken<OfflinePkgCoreResponse<OfflinePkgConfig>>() {}.type
                                )
                            } catch (e: Exception) {
                                val errorMsg = "fetchObject failed! " + e.message
                                ServerContainer.logger
                                    .e(TAG, "getPreloadDataConfig, fetchObject fail, msg:$errorMsg")
                                null
                            }
                            if (coreResponse == null) {
                                onGetOfflinePkgFail(appId, callback, "responseApiResponse == null")
                                return
                            }

                            ServerContainer.logger.d(
                                TAG,
                                "getPreloadDataConfig coreResponse= ${coreResponse.toJsonObject()}"
                            )

                            if (coreResponse.data == null) {
                                onGetOfflinePkgFail(appId, callback, "response.data == null")
                                return
                            }
                            val configData = (coreResponse.data as OfflinePkgConfig)
                            val apps = configData.pkgs
                            // A null or empty package list is treated as a failure and wipes local
                            // data, rather than giving an empty success list.
                            if (apps != null && apps.isNotEmpty()) {
                                isDiskSizeEnough(apps, appId)
                                val downloadBeans: List<DownloadBean> = getDownloadBeans(appId, apps)
                                callback.onOfflinePkgConfigSuccess(downloadBeans)
                            } else {
                                onGetOfflinePkgFail(appId, callback, "apps list == null")
                            }
                        } else {
                            // The status message is prefixed with ": " and passed to the failure
                            // path as it is.
                            val errorMsg = ": ${response.statusMessage()}"
                            onGetOfflinePkgFail(appId, callback, errorMsg)
                        }
                    }
                })
        } catch (e: Exception) {
            onGetOfflinePkgFail(appId, callback, e.message.toString())
        }
    }

    /**
     * Success may carry an empty list when every package was closed or already current. Failure is
     * reported only after the app's local data has been deleted.
     */
    interface IOfflinePkgConfigCallback {

        fun onOfflinePkgConfigSuccess(list: List<DownloadBean>)

        fun onOfflinePkgConfigFailed(errorMsg: String?)
    }
}
