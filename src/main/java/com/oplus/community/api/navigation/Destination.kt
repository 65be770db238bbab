package com.oplus.community.api.navigation

import android.os.Bundle

/**
 * Represents a destination within the Community Shorts SDK that can be navigated to.
 *
 * A destination consists of:
 * - [page]: The target page type (e.g., video feed, recommendations)
 * - [extras]: Additional data/parameters for the destination
 * - [launchMode]: Optional launch mode for the destination
 * - [requestCode]: Optional request code for the destination
 *
 * ## Deep Linking
 *
 * Destinations support deep linking via URI format:
 * ```
 * shorts://<host>/app/[page]?[params]
 * ```
 *
 * Supported paths:
 * - `/app/video_feed` - Video feed page
 * - `/app/influence` - Recommendations page
 * - `/app/thread` - Thread detail page
 *
 * ## Example
 *
 * ```kotlin
 * // Create using DSL
 * val destination = destination(Destination.Page.VIDEO_FEED) {
 *     extras {
 *         putString("userId", "12345")
 *     }
 * }
 *
 * // Parse from deep link
 * val linkDestination = destination(uri)
 * ```
 *
 * @see destination for creation helpers
 */
class Destination(
    val page: Page,
    val extras: Bundle?,
    val launchMode: Int?,
    val requestCode: Int?,
) {
    /**
     * Represents the screen or 页面 within the Community Shorts SDK.
     */
    enum class Page {
        /**
         * The video feed page.
         */
        VIDEO_FEED,

        /**
         * The recommendations page.
         */
        RECOMMENDS,

        /**
         * The thread details page.
         */
        THREADS_DETAILS
    }
}
