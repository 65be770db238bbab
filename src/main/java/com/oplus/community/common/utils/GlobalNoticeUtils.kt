/*
 * Stores in DataStore the time the global notice was closed, and shows the notice again once a day
 * has passed.
 */
package com.oplus.community.common.utils

import com.oplus.community.datastore.DataStore

/**
 * @Description: 处理全局公告显示及隐藏
 */
object GlobalNoticeUtils {
    /**
     * 24 hours in milliseconds, which is 86,400,000.
     */
    private const val TIME_LIMIT: Long = 1000L * 60 * 60 * 24

    fun hideGlobalNotices(hideTime: Long) {
        DataStore.put(
            "key_close_global_notice",
            hideTime,
        )
    }

    fun isShowGlobalNotices(): Boolean {
        val globalNoticeHiddenTime = DataStore.get(
            "key_close_global_notice",
            0L,
        )
        // A stored 0, which is also the default when nothing is stored, shows the notice at once.
        return if (globalNoticeHiddenTime == 0L) { true } else {
            System.currentTimeMillis() - globalNoticeHiddenTime >= TIME_LIMIT
        }
    }
}
