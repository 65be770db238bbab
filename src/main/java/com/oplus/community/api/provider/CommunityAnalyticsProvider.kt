package com.oplus.community.api.provider

import android.os.Bundle

/**
 * Provider for performing analytics logging and event tracking.
 */
interface CommunityAnalyticsProvider {
    /**
     * Logs an analytics event called [name] with the given [events]. [events] might be null.
     */
    fun logEvent(name: String, events: Bundle?)

    /**
     * Reports a caught or unexpected throwable to the analytics backend; no return value or
     * failure signal.
     */
    fun recordException(throwable: Throwable)

}
