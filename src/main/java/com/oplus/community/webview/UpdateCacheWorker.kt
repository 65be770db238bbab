/*
 * Refreshes cached H5 files as a WorkManager coroutine job. It reads the speed-up spec link from
 * global settings, asks the repository for cache info at that link, and passes that info with the
 * same repository to WebViewCache.doUpdateH5CacheFiles.
 */
package com.oplus.community.webview

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.entity.getWebSpeedUpSpecLink
import com.oplus.community.common.result.Result as DataResult
import com.oplus.community.logger.LogUtils
import com.oplus.community.webview.net.repository.DefaultWebViewCacheRepository
import com.oplus.community.webview.net.repository.WebViewCacheRepository

class UpdateCacheWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    private companion object {
        private const val TAG = "UpdateCacheWorker"
    }

    /**
     * Each worker instance builds its own repository.
     */
    private val repository: WebViewCacheRepository = DefaultWebViewCacheRepository()

    override suspend fun doWork(): Result {
        val checkUrl = BaseApp.getGlobalPresenter().globalSettings.getWebSpeedUpSpecLink()
        // Null or empty link returns success, not failure: the run ends with nothing to update.
        if (checkUrl.isNullOrEmpty()) {
            LogUtils.i(TAG, "Web speedup spec link is null, skip.")
            return Result.success()
        }

        LogUtils.i(TAG, "Start to checking H5 cache updates.")
        val infos = repository.checkWebViewCacheInfos(checkUrl)
        // An error result, or a Success whose data is null, falls through to the failure at the
        // end.
        if (infos is DataResult.Success && infos.data != null) {
            LogUtils.i(TAG, "Cache information detected: ${infos.data}")
            LogUtils.i(TAG, "Start to update H5 cache files.")
            // The worker's result mirrors the boolean from doUpdateH5CacheFiles.
            return if (WebViewCache.doUpdateH5CacheFiles(repository, infos.data)) {
                Result.success()
            } else {
                Result.failure()
            }
        }
        return Result.failure()
    }
}
