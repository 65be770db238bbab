/*
 * Reports app-usage analytics from foreground and background switches. Going to the background
 * stamps the time. Each later return to the foreground, except the first one after the observer is
 * created, records a backstage start source and a launch event. If the stay in the background
 * lasted at least LOG_TIME_MILLS, an exit event carrying that duration is also sent. Both events
 * are sent only once the privacy agreement is accepted.
 */
package com.heytap.store.lifecycle

import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.utils.LaunchDataUtils
import com.heytap.store.config.BuildConfig
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.PageUtils
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.SplashHelper
import com.heytap.store.util.StartSourceHelper
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

class AppActiveTimeObserver : AppLifecycleObserver() {

    // 记录上一次app进入后台的时间，为0表示app尚未进入过后台
    var lastAppBackgroundTimeMills: Long = 0L

    /**
     * Lets the first foreground event, the cold start, pass without a backstage launch event.
     */
    private var isFirstLoad: Boolean = true

    override fun onEnterBackground() {
        super.onEnterBackground()
        LogUtils.d("${AppActiveTimeObserver::class.java.simpleName}:onEnterBackground")
        lastAppBackgroundTimeMills = System.currentTimeMillis()
    }

    override fun onEnterForeground() {
        super.onEnterForeground()

        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            StartSourceHelper.updateStartSource("backstage")
            logAppLaunch()
        }
        LogUtils.d("${AppActiveTimeObserver::class.java.simpleName}:onEnterForeground")
        // 如果退到了后台，再重新到前台的时间如果大于3分钟，那么就认为是app结束了
        if (lastAppBackgroundTimeMills != 0L) {
            val duration = System.currentTimeMillis() - lastAppBackgroundTimeMills
            // With LOG_TIME_MILLS at 180000, a return after 200000 ms logs an exit of 200000 ms,
            // while one after 120000 ms logs nothing. The stamp is not cleared here, but the next
            // background event overwrites it.
            if (duration >= LOG_TIME_MILLS) {
                logAppEnd(duration)
            }
        }
    }

    private fun logAppEnd(durationMs: Long) {
        val isHasAgreed: Boolean = PrivacyAgreedUtils.get().checkPrivacyAgreed()
        if (isHasAgreed) {
            val appExit = NearxAnalytics.APP_EXIT
            val params = JSONObject()
            params.put(appExit.typeId, appExit.eventId)
            params.put("event_duration", durationMs)
            params.put("end_type", "background")
            params.put("page", PageUtils.getCurrentPage())
            TrackApi.getInstance(BuildConfig.TRACK_APP_ID)
                .track(appExit.typeId, appExit.eventId, params)
        }
    }

    private fun logAppLaunch() {
        // Read on the calling thread before the async block, so the recorded page is the one
        // current at the foreground event.
        val currentRoute = PageUtils.getCurrentPage()
        doAsync {
            val isHasAgreed: Boolean = PrivacyAgreedUtils.get().checkPrivacyAgreed()
            if (isHasAgreed) {
                val splashInfo = SplashHelper.get().getSplashInfo()
                val appLaunch = NearxAnalytics.APP_LAUNCH
                val params = JSONObject()
                params.put(appLaunch.typeId, appLaunch.eventId)
                params.put("start_source", "backstage")
                params.put("is_first_start", isHasAgreed.toString())
                params.put("start_url", currentRoute)
                params.put("start_res", splashInfo?.mediaUrl ?: "")
                // LaunchDataUtils adds its own fields to params before the event is tracked, and
                // reportLaunchEvent is called after the track call.
                LaunchDataUtils.addParams(params)
                TrackApi.getInstance(BuildConfig.TRACK_APP_ID)
                    .track(appLaunch.typeId, appLaunch.eventId, params)
                LaunchDataUtils.reportLaunchEvent()
            }
        }
    }

    companion object {
        const val LOG_TIME_MILLS = 1000 * 60 * 3L
    }
}
