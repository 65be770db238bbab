package com.oplus.community.api.navigation

import android.os.Bundle

/**
 * Builder for constructing [Destination] instances using Kotlin DSL.
 *
 * Use the [destination] function to create a builder:
 *
 * ```kotlin
 * val destination = destination(Destination.Page.VIDEO_FEED) {
 *     extras {
 *         putString("userId", "12345")
 *         putInt("postId", 67890)
 *     }
 *     launchMode = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
 *     requestCode = 1001
 * }
 * ```
 *
 * @see destination
 * @see Destination
 */
@DestinationDsl
class DestinationBuilder(private val page: Destination.Page) {

    /**
     * One extras builder lives for the whole DSL block, so repeated extras calls add to the same
     * builder rather than replacing earlier values.
     */
    private val extrasBuilder = DestinationExtrasBuilder()

    /**
     * The launch mode for the destination.
     */
    var launchMode: Int? = null

    /**
     * The request code for the destination.
     */
    var requestCode: Int? = null

    /**
     * Builds the [Destination] instance from the configured parameters.
     *
     * @return The constructed Destination object
     */
    internal fun build(): Destination {
        // Extras are built again here from the shared builder, so values added in any extras block
        // are included even if that block's returned Bundle was discarded.
        return Destination(
            page = page,
            extras = extrasBuilder.build(),
            launchMode = launchMode,
            requestCode = requestCode
        )
    }

    /**
     * Builds the extras [Bundle] using a builder DSL.
     *
     * @param applyTo Lambda for configuring the extras builder
     * @return The constructed [Bundle], or null
     */
    fun extras(applyTo: DestinationExtrasBuilder.() -> Unit): Bundle? = extrasBuilder.apply(applyTo).build()
}
