/*
 * Holds home-page helpers that report module exposure, click and slide events through TrackApi,
 * plus a screen-width classifier. Each report builds a JSONObject whose first entry maps the
 * event's typeId to its eventId, then adds module fields and sends it through the same TrackApi
 * instance id. Services are looked up through HTAliasRouter: appService is resolved lazily on the
 * first exposure report, and userService when the object is initialised.
 */
package com.heytap.store.home.util

import android.content.Context
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.user.UserService
import com.oplus.nearx.track.TrackApi
import org.json.JSONObject

object NewBieReportUtils {

    private val appService by lazy { HTAliasRouter.getInstance().getService(AppService::class.java) }

    fun checkMode(context: Context): Int {
        // Width in pixels divided by density gives dp. For example, 1080 px at density 3 is 360 dp
        // and returns 0, 800 dp returns 1, and anything above 1023 dp returns 2.
        val dp = getScreenSize(context)[0] / getDensity(context)
        return when {
            dp <= 360f -> 0
            dp <= 1023 -> 1
            else -> 2
        }
    }

    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    fun getScreenSize(context: Context): IntArray {
        val displayMetrics = context.resources.displayMetrics
        val wh = IntArray(2)
        wh[0] = displayMetrics.widthPixels
        wh[1] = displayMetrics.heightPixels
        return wh
    }

    fun reportExposureEvent(moduleName: String) {
        val analytics = NearxAnalytics.HOME_EXPOSE
        val jsonObject = JSONObject().apply {
            put(analytics.typeId, analytics.eventId)
            put("mod_name", moduleName)
            put("exposure_type", "MOD")
            put("start_source", appService?.startSource)
        }
        TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, jsonObject)
    }

    private val userService = HTAliasRouter.getInstance().getService(UserService::class.java)
    fun reportNewBieClickEvent(moduleName: String, isClose: Boolean) {
        // If no UserService is registered, no click event is sent.
        userService?.isLoginAsync {
            val analytics = NearxAnalytics.HOME_CLICK
            val jsonObject = JSONObject().apply {
                put(analytics.typeId, analytics.eventId)
                put("mod_name", moduleName)
                // Closing takes precedence over login state; otherwise the boolean from
                // isLoginAsync picks "Use now" when true and "Claim now" when false.
                put("button_name", if (isClose) "close" else if(it) "Use now" else "Claim now")
            }
            TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, jsonObject)
        }

    }

    fun reportNewBieScrollEvent(moduleName: String, status : String) {
        // 模块滚动埋点
        val analytics = NearxAnalytics.HOME_SLIDE
        val jsonObject = JSONObject().apply {
            put(analytics.typeId, analytics.eventId)
            put("mod_name", moduleName)
            put("action_type", status)
        }
        TrackApi.getInstance(20330L).track(analytics.typeId, analytics.eventId, jsonObject)
    }

}
