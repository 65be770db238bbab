/*
 * Virtual item kinds keyed by strings; only the first entry's key differs from its name.
 */
package com.heytap.usercenter.bean

enum class VirtualType(val type: String) {
    ONEPLUS("PROMOTION_ID"),
    THIRD_PARTY_COUPON("THIRD_PARTY_COUPON");
}
