/*
 * Records follow and unfollow analytics events through LogEventUtils, each tagged with the
 * caller's screen name under screen_name.
 */
package com.oplus.community.common.utils

object AnalyticsUtils {
    fun logFollowEvent(screenName: String, userId: Long = -1L) {
        LogEventUtils.logEvent(
            "logEventFollow",
            ("screen_name" to screenName)
        )
    }

    fun logUnFollowEvent(screenName: String, userId: Long = -1L) {
        LogEventUtils.logEvent(
            "logEventUnfollow",
            ("screen_name" to screenName)
        )
    }
}
