/*
 * Sends analytics events through ShortsEnvoy, with every parameter sent as a string. Callers pass
 * an event name, usually one from Event, plus key/value pairs keyed by Param names. logEvent
 * writes each value as a string into a new Bundle, then adds the shared properties from
 * addCommonProperties before passing the bundle on. Param and ParamValue hold the keys and fixed
 * values that this object and its callers share. The common properties are read at call time, so
 * each event carries the clock, login state and device model of the moment it was logged.
 */
package com.oplus.community.logevent

import android.os.Build
import android.os.Bundle
import com.oplus.community.common.BaseApp
import com.oplus.community.internal.ShortsEnvoy
import java.time.LocalDate
import java.time.LocalTime

object SDKLogEventUtils {

    object Param {
        // Module
        const val USERID = "userId"
        const val METHOD = "method"
        const val SCREEN_NAME = "screen_name"
        const val BUTTON_NAME = "button_name"
        const val BANNER_NAME = "banner_name"
        const val POSITION = "position"

        // Thread
        const val THREAD_ID = "thread_id"
        const val AUTHOR_ID = "author_id"
        const val THREAD_CATEGORY = "thread_category"
        const val THREAD_TYPE = "thread_type"
        const val CIRCLE_ID = "circle_id"
        const val TITLE = "title"
        const val TOPIC = "topic"

        // Circle
        const val CIRCLE_NAME = "circle_name"

        // Other
        const val ENTRY_POSITION = "entry_position"
        const val DESTINATION = "destination"

        // Basic
        const val LOCAL_DATE = "local_date"
        const val LOCAL_DAY = "local_day"
        const val LOCAL_HOUR = "local_hour"
        const val LOCAL_TIME_ZONE = "local_time_zone"
        const val LOGIN_STATUS = "login_status"
        const val PHONE_DEVICE_INFO = "phone_device_info"
        const val PRODUCT_NAME = "product_name"

        // Other
        const val HIT_TIMESTAMP = "hit_timestamp"
    }

    object ParamValue {
        // SCREEN_NAME values
        const val INFLUENCE_PAGE = "Influence"
        const val THREADS_DETAILS_PAGE = "ThreadsDetails"
        const val ARENA_FULL_SCREEN_PAGE = "ArenaFullscreenActivity"

        // THREAD_CATEGORY values
        const val THREAD_CATEGORY_POLL = "Poll"
        const val THREAD_CATEGORY_ARTICLE = "Article"
        const val THREAD_CATEGORY_MOMENT = "Moment"

        // THREAD_TYPE values
        const val IMAGE = "Img"
        const val VIDEO = "Video"

        // LOGIN_STATUS values
        const val NOT_LOGGED_IN = "not-logged-in"
        const val LOGGED_IN = "logged-in"

        //PRODUCT_NAME values
        const val STORE = "StoreSDK"
    }

    object Event {
        // Click
        const val EVENT_CLICK_THREAD_ENTRY = "click_thread_entry"

        // Thread
        const val EVENT_THREAD_THUMBS_UP = "thread_thumbs_up"
        const val EVENT_THREAD_CANCEL_THUMBS_UP = "thread_cancel_thumbs_up"
        const val EVENT_THREAD_REPLY_SEND = "thread_reply_send"
        const val EVENT_THREAD_SHARE_ENTRY = "thread_share_entry"
        const val EVENT_THREAD_DETAILS_ENTRY = "thread_details_entry"
        const val EVENT_THREAD_REPLY = "thread_reply"

        // Thread Banner
        const val EVENT_THREAD_BANNER_IMPRESSION = "thread_banner_impression"
        const val EVENT_THREAD_BANNER_CLICK = "thread_banner_click"

        // Share
        const val EVENT_SHARE = "share"
        const val EVENT_FOLLOW = "follow"
        const val EVENT_UNFOLLOW = "unfollow"
        const val EVENT_MARK_THREAD = "mark_thread"
        const val EVENT_UN_MARK_THREAD = "unmark_thread"

        // Other
        const val EVENT_FULL_SCREEN_VIEW = "full_screen_view"
        const val EVENT_INFLUENCE_THREAD_LIST_IMPRESSION = "influence_thread_list_impression"
    }

    /**
     * Adds the context fields every event shares. The date is ISO yyyy-MM-dd text and the day is
     * the ISO weekday number, from Monday 1 to Sunday 7. The hour runs from 0 to 23 in the
     * device's default zone, and the timestamp is in epoch milliseconds.
     */
    private fun addCommonProperties(bundle: Bundle) {
        val localDate = LocalDate.now()
        bundle.putString(Param.LOCAL_DATE, localDate.toString())
        bundle.putString(Param.LOCAL_DAY, localDate.dayOfWeek.value.toString())
        bundle.putString(Param.LOCAL_HOUR, LocalTime.now().hour.toString())
        bundle.putString(Param.HIT_TIMESTAMP, System.currentTimeMillis().toString())
        // Login state is read from BaseApp on each call, so a login that happens between two
        // events shows up in the later one.
        bundle.putString(
            Param.LOGIN_STATUS,
            if (BaseApp.getInstance().isLoggedIn) ParamValue.LOGGED_IN else ParamValue.NOT_LOGGED_IN
        )
        bundle.putString(Param.PHONE_DEVICE_INFO, Build.MODEL)
        bundle.putString(Param.PRODUCT_NAME, ParamValue.STORE)
    }

    fun logEvent(name: String, vararg otherParams: Pair<String, Any?>) {
        val bundle = Bundle()
        // A null value becomes the text "null" rather than a missing key, and a repeated key keeps
        // its last value.
        otherParams.forEach {
            bundle.putString(it.first, it.second.toString())
        }
        // This runs after the caller's pairs, so a caller key with the same name as a common
        // property is overwritten.
        addCommonProperties(bundle)
        ShortsEnvoy.logEvent(name, bundle)
    }
}
