@file:JvmName("DestinationBuilderKt")

package com.oplus.community.api.navigation

import android.net.Uri
import com.oplus.community.internal.util.putExtras

/**
 * Creates a [Destination] using a Kotlin DSL builder.
 *
 * ## Usage
 *
 * ```kotlin
 * // Simple destination
 * val destination = destination(Destination.Page.VIDEO_FEED)
 *
 * // With extras
 * val destination = destination(Destination.Page.THREADS_DETAILS) {
 *     extras {
 *         putString("userId", "123")
 *     }
 * }
 *
 * // With launch mode and request code
 * val destination = destination(Destination.Page.RECOMMENDS) {
 *     launchMode = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
 *     requestCode = 1001
 * }
 * ```
 *
 * @param page The target page for the destination
 * @param destinationBuilder Optional DSL builder block for configuration
 * @return The constructed Destination
 *
 * @see Destination
 */
fun destination(
    page: Destination.Page,
    destinationBuilder: (DestinationBuilder.() -> Unit)? = null,
): Destination {
    return DestinationBuilder(page)
        .apply { destinationBuilder?.invoke(this) }
        .build()
}

/**
 * Creates a [Destination] from a URI.
 *
 * It parses the URI to determine the page and passes its query parameters
 * on as extras. Returns null if the URI is not a supported destination.
 *
 * @param uri The URI to parse (e.g., deep link)
 * @param destinationBuilder Optional DSL builder applied after the parsed values
 * @return The constructed Destination, or null if the URI cannot be parsed
 */
fun destination(uri: Uri, destinationBuilder: (DestinationBuilder.() -> Unit)? = null): Destination? {
    // Unsupported scheme, host or path returns null before any query parameters are read.
    val page = parseUri(uri) ?: return null
    // Parameters whose value getQueryParameter reports as null are dropped. Only one value per key
    // is kept, so "?a=1&a=2" gives a single entry for a.
    val queryParameters = uri.queryParameterNames.mapNotNull { key ->
        uri.getQueryParameter(key)?.let { value -> key to value }
    }.toMap()
    // Parsed URI values are applied first and the caller's block runs afterwards, so the caller
    // can override launchMode, requestCode or add further extras.
    return DestinationBuilder(page).apply {
        putExtras(
            page = page,
            params = queryParameters
        )
    }.apply { destinationBuilder?.invoke(this) }.build()
}

/**
 * Parses a URI and extracts the destination page.
 *
 * Supported paths:
 * ```
 * /app/video_feed
 * /app/influence
 * /app/thread
 * ```
 *
 * The scheme must be "shorts" or "opluscommunity" and the host must match.
 * Trailing slashes are removed from the path.
 *
 * @param uri The URI to parse
 * @return The parsed Page, or null if the URI is not a valid destination
 */
private fun parseUri(uri: Uri): Destination.Page? {
    // Either scheme is accepted, but both must still use the same host and path rules below.
    if (uri.scheme != "shorts" && uri.scheme != "opluscommunity") return null
    if (uri.host != "links.example") return null
    // A single trailing slash is removed, so "/app/thread/" matches too. A null path never matches
    // and yields null.
    return when (uri.path?.removeSuffix("/")) {
        "/app/video_feed" -> Destination.Page.VIDEO_FEED
        "/app/influence" -> Destination.Page.RECOMMENDS
        "/app/thread" -> Destination.Page.THREADS_DETAILS
        else -> null
    }
}
