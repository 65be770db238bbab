/*
 * Award kinds a sign-in day can grant, compared against its award type string.
 */
package com.heytap.store.home.component.lantern

enum class AwardType(val type: String) {
    POINT("POINT"),
    COUPON("COUPON")
}
