/*
 * Runs as a coroutine worker whose result decides whether the work is finished, dropped or run
 * again.
 */
package com.oplus.community.screens.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.oplus.community.screens.util.SplashManager

/**
 * Downloads the splash image named by "key_splash_image_link" (queued by
 * DownloadingSplashImageActionInterceptor) so that the next start can show it.
 */
class SplashLoadingWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // With no link the work fails for good, since a retry would meet the same missing input.
        val link = inputData.getString("key_splash_image_link") ?: return Result.failure()
        // A null result is treated as temporary, so WorkManager runs the work again after its
        // backoff delay.
        return if (SplashManager.cacheSplashImage(link) != null) Result.success() else Result.retry()
    }
}
