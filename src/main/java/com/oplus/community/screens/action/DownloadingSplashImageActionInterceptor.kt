package com.oplus.community.screens.action

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.oplus.community.screens.util.SplashManager
import com.oplus.community.screens.workers.SplashLoadingWorker
import com.therouter.router.Navigator
import com.therouter.router.action.ActionInterceptor

@ActionInterceptor(actionName = "splash://action/downloading_images")
class DownloadingSplashImageActionInterceptor : com.therouter.router.action.interceptor.ActionInterceptor() {
    override fun handle(
        context: Context,
        navigator: Navigator
    ): Boolean {
        // If the link is missing, nothing is enqueued. The worker gets the link under the same key
        // it was read from.
        navigator.extras.getString("key_splash_image_link")?.let { imageLink ->
            if (!SplashManager.isSplashImageCached(imageLink)) {
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequest.Builder(SplashLoadingWorker::class.java)
                        .setInputData(
                            Data.Builder()
                                .putString("key_splash_image_link", imageLink)
                                .build()
                        )
                        .build()
                )
            }
        }
        // The result comes from the base class whether or not work was enqueued.
        return super.handle(context, navigator)
    }
}
