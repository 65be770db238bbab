/*
 * Runs one download of an offline package for an app and reports the result through
 * IOfflinePkgDownloadCallback. download picks the patch url or the full url, prepares an empty
 * save file and hands both to ServerContainer.downloader with itself as the callback. The
 * downloader's callbacks each start a new IO coroutine. A full download is moved to a file named
 * by version and installed; success is reported only when install returns 3100. A failed download
 * clears the package's database records, and a failed patch download is retried as a full
 * download; a finished patch download is only logged, and no callback is made for it.
 */
package com.braratra.offlinepkg.core

import android.text.TextUtils

import com.braratra.offlinepkg.constant.StatusCode
import com.braratra.offlinepkg.core.callback.IOfflinePkgDownloadCallback
import com.braratra.offlinepkg.db.OfflinePkgDatabase
import com.braratra.offlinepkg.entity.DownloadParam
import com.braratra.offlinepkg.entity.TraceBean
import com.braratra.offlinepkg.service.ServerContainer
import com.braratra.offlinepkg.service.download.IDownloadCallback
import com.braratra.offlinepkg.utils.FileUtils
import com.braratra.offlinepkg.utils.OfflinePkgResUtils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OfflinePkgDownloader(
    private val mAppId: String,
    private val mDownloadParam: DownloadParam,
    private val mOfflinePkgDownloadCallback: IOfflinePkgDownloadCallback
) : IDownloadCallback {
    private val TAG = "OfflinePkgDownloader"
    private val mPkgId: Int = mDownloadParam.pkgId

    /**
     * 下载静态资源  全包下载
     */
    private fun downloadFullRes() {
        ServerContainer.logger
            .w(TAG, "downloadFullRes, download patch failed and try to download full pkg!")
        // Clearing the patch fields makes the next download() take mDownloadParam.url, and the
        // retry cannot repeat because isPatch is now false.
        mDownloadParam.isPatch = false
        mDownloadParam.patchUrl = null
        mDownloadParam.oldVersion = null
        download()
    }

    /**
     * 获取离线包缓存路径
     */
    private fun getSavePath(url: String?): String? {
        // The directory is made per app id and package id; if it can neither be found nor created,
        // null is returned and download reports an empty target path.
        val rootPath: File = OfflinePkgResUtils.getOfflinePkgCacheDir(mAppId, mPkgId)
        if (!rootPath.exists() && !rootPath.mkdirs()) {
            ServerContainer.logger
                .e(TAG, "getSavePath, create rootPath failed, rootPath:  $rootPath")
            return null
        }
        // The name is the url's last path segment plus ".cache", e.g. ".../p/res.zip" gives
        // "res.zip.cache"; a null url formats as "null.cache".
        var fileName = url?.substring(url.lastIndexOf('/') + 1)
        fileName = String.format("%s.cache", fileName)
        val file = File(rootPath, fileName)
        // Any leftover file from an earlier attempt is deleted so the download starts from
        // nothing.
        FileUtils.deleteFile(file)
        ServerContainer.logger
            .d(TAG, "getSavePath,  cache file path:" + file.absolutePath)
        return file.absolutePath
    }

    private fun onFullDownloadFinished(downloadFile: File) {
        // The target is keyed by version and deleted first, so the move does not run into an old
        // copy.
        val targetFile: File =
            OfflinePkgResUtils.getOfflinePkgCacheFile(mAppId, mPkgId, mDownloadParam.version)
        FileUtils.deleteFile(targetFile)
        val bean: TraceBean
        bean = if (FileUtils.moveFile(downloadFile, targetFile)) {
            OfflinePkgInstaller.install(
                mAppId,
                mPkgId,
                mDownloadParam.md5,
                targetFile.absolutePath
            )

        } else {
            val errorMsg = "res file move failed! src: $downloadFile, dest: $targetFile"
            TraceBean.create(StatusCode.ERROR_MOVE_FILE_FAIL, errorMsg)
        }

        // Only the install code 3100 counts as success; even 0 would be handled as a failure.
        if (bean.code == StatusCode.SUCCESS_INSTALL_SAVE_DB_SUCCESS) {
            mOfflinePkgDownloadCallback.onSuccess(targetFile)
            return
        }
        // Both the downloaded file and the moved file are removed before the failure is reported.
        FileUtils.deleteFile(targetFile)
        FileUtils.deleteFile(downloadFile)
        mOfflinePkgDownloadCallback.onFail(bean.code, bean.msg, null)
    }

    private fun onPatchDownloadFinished(downloadFile: File) {
        ServerContainer.logger
            .i(TAG, "onPatchDownloadFinished. but not support patch now!")
    }

    /**
     * 开始下载
     */
    fun download() {
        ServerContainer.logger
            .d(TAG, "start download! params: $mDownloadParam")
        val url = if (mDownloadParam.isPatch) mDownloadParam.patchUrl else mDownloadParam.url
        val savePath = getSavePath(url)
        if (TextUtils.isEmpty(url)) {
            onDownloadFail(StatusCode.ERROR_DOWNLOAD_URL_EMPTY, "url is null", null)
            return
        }
        if (TextUtils.isEmpty(savePath)) {
            onDownloadFail(StatusCode.ERROR_DOWNLOAD_TARGET_PATH_EMPTY, "path is null", null)
            return
        }
        // Both values are non-null here because isEmpty returned false for each.
        ServerContainer.downloader.download(url!!, savePath!!, this)
    }

    override fun onDownloadFail(errorCode: Int, errorMsg: String, e: Exception?) {
        // The callback, the database cleanup and any retry run in a new IO coroutine, off the
        // downloader's calling thread.
        CoroutineScope(Dispatchers.IO)
            .launch {
        ServerContainer.logger
            .e(TAG, "onDownloadFail isPatch:" + mDownloadParam.isPatch
            + ", errorCode:" + errorCode
            + ", errorMsg:" + errorMsg
            + ", e:" + e?.message)
        // onFail is delivered before the records are cleared and before a patch retry, so callers
        // see a failure even when a full download follows.
        mOfflinePkgDownloadCallback.onFail(errorCode, errorMsg, e)

        //删除掉还在下载的记录
        try {
            val resRecordRepository =
                OfflinePkgDatabase.getInstance()?.offlinePkgResRecordDao()
            if (resRecordRepository != null) {
                // Removes this package's records for the app so an incomplete download is not left
                // in the database.
                resRecordRepository.clearOfflinePkg(mAppId, mPkgId)
            }
        } catch (ex: Exception) {
            ServerContainer.logger
                .e(TAG, "onDownloadFail, clearOfflinePkg failed, e:" + ex.message)
        }

        // patch 下载失败时改为全量下载
        if (mDownloadParam.isPatch) {
            downloadFullRes()
        }
    }
    }

    override fun onDownloadSuccess(downloadFile: File) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                // The flag is read once, so this one decision picks between the patch handler and
                // the full handler.
                val isPatch = mDownloadParam.isPatch
                ServerContainer.logger
                    .d(TAG, "onDownloadSuccess downloadFile: $downloadFile, isPatch:$isPatch")
                if (isPatch) {
                    onPatchDownloadFinished(downloadFile)
                } else {
                    onFullDownloadFinished(downloadFile)
                }
            }
    }
}
