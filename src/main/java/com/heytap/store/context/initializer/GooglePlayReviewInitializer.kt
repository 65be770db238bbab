/*
 * Decides on each start whether to ask for a Google Play in-app review and, if so, requests it
 * about ten seconds later. initialize runs in the background, reads launch counters and review
 * history from EasyDataStore, and caches the review state in companion fields. showReviewDialog
 * requests a ReviewInfo, checks storage again, and launches the flow on the main thread over the
 * current ComponentActivity. The flow's result goes back into the same keys initialize reads on
 * later starts.
 */
package com.heytap.store.context.initializer

import android.annotation.SuppressLint
import android.app.Application
import androidx.activity.ComponentActivity
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.lifecycle.AppLifecycleObserver

internal class GooglePlayReviewInitializer : ApplicationInitializer {

    override fun initialize(application: Application) {
        doAsync {
            showReviewDialogTime = EasyDataStore.getLongData("show_google_review_time", -1L)
            /*是否已经评论过了*/
            showReviewDialogCompleted = EasyDataStore.getBooleanData("show_google_review_completed", false)
            var count = EasyDataStore.getIntData("open_app_count", 0)
            // First launch ever (count 0): store now as the window start and save count 1.
            if (count == 0) {
                EasyDataStore.putLongData("open_app_time", System.currentTimeMillis())
                EasyDataStore.putIntData("open_app_count", ++count)
            }
            //每24小时统计一次时间
            val openTime = EasyDataStore.getLongData("open_app_time", System.currentTimeMillis())
            // openTime was read before this update, so the week check below still measures from
            // the old stored time. Example: stored count 1 and last stored time 25 hours ago give
            // count 2 and a new stored time; 25 hours is within 7 days, so count 2 is saved.
            if (System.currentTimeMillis() - openTime > ONE_DAY){
                count++
                EasyDataStore.putLongData("open_app_time", System.currentTimeMillis())
            }
            // More than 7 × ONE_DAY (604,800,000 ms) since the stored time resets count and time
            // in the else branch.
            if (System.currentTimeMillis() - openTime <= 7 * ONE_DAY) {
                // Needs count ≥ 3, then no completed flag and either no recorded show time (-1) or
                // more than TWO_MONTH ms since it. Once count reaches 3 it is not written back, so
                // the stored count keeps its earlier value.
                if (count >= 3) {
                    //是否已经评论过了~，从来没有弹出来过或者间隔足够久则弹出来~
                    if (!showReviewDialogCompleted && (showReviewDialogTime == -1L
                                || System.currentTimeMillis() - showReviewDialogTime > TWO_MONTH)) {
                        // 延迟10秒后在主线程弹出
                        postDelayed(10000L) {
                            // runOnUiThread makes sure showReviewDialog starts on the main thread
                            // after the 10000 ms delay.
                            runOnUiThread {
                                showReviewDialog(application)
                            }
                        }
                    }
                } else {
                    EasyDataStore.putIntData("open_app_count", count)
                }
            } else {
                //每个星期重新设置打开APP的时间跟次数~
                EasyDataStore.putIntData("open_app_count", 0)
                EasyDataStore.putLongData("open_app_time", System.currentTimeMillis())
            }
        }
    }

    companion object : ApplicationInitializerCreator<GooglePlayReviewInitializer> {

        /**
         * Milliseconds: 24 × 3600 × 1000 = 86,400,000, and 7 × ONE_DAY = 604,800,000 still fits in
         * Int.
         */
        const val ONE_DAY = 24 * 3600 * 1000
        const val ONE_WEEK = 7 * ONE_DAY
        const val TWO_MONTH = 889032704
        /**
         * Companion state shared by initialize and showReviewDialog; reviewManager is replaced on
         * each showReviewDialog call.
         */
        var reviewManager: ReviewManager? = null
        /**
         * Filled from storage by initialize on a background thread; -1 there means no review time
         * was ever stored.
         */
        var showReviewDialogTime: Long = 0L
        var showReviewDialogCompleted = false
        override fun createInitializer(parameter: Map<String, Any?>): GooglePlayReviewInitializer {
            return GooglePlayReviewInitializer()
        }

        //打开Google的APP好评弹窗，有一些前置条件
        @SuppressLint("LongLogTag")
        fun showReviewDialog(application: Application) {
            reviewManager = ReviewManagerFactory.create(application)
            reviewManager?.let {manager->
                try {
                    val request = manager.requestReviewFlow()
                    request.addOnCompleteListener {task->
                        doAsync {
                            /*是否已经评论过了*/
                            if (EasyDataStore.getLongData("show_google_review_time", -1L) > 0
                                || EasyDataStore.getBooleanData("show_google_review_completed", false)) {
                                return@doAsync
                            }
                            // Reaching here means storage holds no review time and no completed
                            // flag. The check reads storage, not the cached companion fields, so a
                            // result written since initialize also stops the flow.
                            try {
                                if (task.isSuccessful) {
                                    runOnUiThread {
                                        val reviewInfo = task.result
                                        val activity = ActivityHelper.currentActivity<ComponentActivity>()
                                        // No launch without a current ComponentActivity or while
                                        // AppLifecycleObserver reports the app in the background.
                                        if (activity == null || AppLifecycleObserver.isInBackground) {
                                            return@runOnUiThread
                                        }
                                        val openFlow = try {
                                            reviewInfo?.let {review->
                                                manager.launchReviewFlow(activity, review)
                                            }
                                        } catch (e: NoSuchMethodException) {
                                            // A NoSuchMethodException from launchReviewFlow yields
                                            // null, so no listener is attached and nothing is
                                            // stored.
                                            null
                                        }
                                        openFlow?.addOnCompleteListener {task->
                                            doAsync {
                                                // A successful flow stores the current time as the
                                                // show time; a completed but unsuccessful one sets
                                                // the completed flag. Either one makes the storage
                                                // check above stop later requests.
                                                if (task.isSuccessful) {
                                                    EasyDataStore.putLongData("show_google_review_time", System.currentTimeMillis())
                                                } else if (task.isComplete) {
                                                    EasyDataStore.putBooleanData(
                                                        "show_google_review_completed",
                                                        true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A failed request only logs; nothing is stored, so a later
                                    // start may try again.
                                    Log.e("GooglePlayReviewInitializer", "Open Google Review Flow have some error.")
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }catch (e: Exception){
                    Log.e("GooglePlayReviewInitializer", "Open Google Review Flow have some error：${e.message}")
                }
            }
        }
    }
}
