@file:JvmName("DestinationKt")

package com.oplus.community.api.navigation

import android.content.Context
import com.oplus.community.api.CommunityShorts

/**
 * Extension function to navigate to this destination.
 *
 * ```kotlin
 * val destination = destination(Destination.Page.VIDEO_FEED) {
 *     extras {
 *         putString("userId", "123")
 *     }
 * }
 * destination.navigate(context)
 * ```
 *
 * @param context Android context used for navigation
 * @see CommunityShorts.navigate
 */
fun Destination.navigate(context: Context) {
    // This only delegates. The destination is passed unchanged, and the context is used by
    // CommunityShorts.navigate to start the target page.
    CommunityShorts.navigate(context, this)
}
