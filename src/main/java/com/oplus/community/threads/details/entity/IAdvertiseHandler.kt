package com.oplus.community.threads.details.entity

import android.content.Context

/**
 * Interface for handling advertisement-related actions.
 * Implement this interface to define how ad impressions and product detail navigation should be handled.
 */
interface IAdvertiseHandler {

    /**
     * Logs an ad impression event.
     *
     * @param name The name of the advertisement.
     */
    fun logEventForAdImpression(name: String?)

    /**
     * Navigates to the product detail page associated with the given advertisement.
     *
     * @param deepLink The deep link URL for navigation.
     * @param name The name of the advertisement.
     */
    fun gotoProductDetailPage(context: Context, deepLink: String?, name: String?)
}
