/*
 * Gives named constants for the integer survey suppression codes 1 to 4.
 */
package com.heytap.store.product.http.response.category

enum class SurveySuppression(val value: Int) {

    // Monthly
    MONTHLY(1),

    // Weekly
    WEEKLY(2),

    // Daily
    DAILY(3),

    // Always
    ALWAYS(4)
}
