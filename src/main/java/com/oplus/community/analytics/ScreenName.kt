package com.oplus.community.analytics

/**
 *  An interface that returns the analytics name of the screen to which analytics are applied.
 */
interface ScreenName {
    /**
     * Null means the screen has no analytics name.
     */
    fun getAnalyticsScreenName(): String?
}
