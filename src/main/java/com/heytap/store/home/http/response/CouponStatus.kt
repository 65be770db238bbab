/*
 * Coupon states, each pairing a numeric value with a status code.
 */
package com.heytap.store.home.http.response

enum class CouponStatus(val value: Int, val status: String) {
    NOT_BEGIN(1,"d"),
    GET_NOW(2,"a"),
    USE_NOW(3,"b"),
    /**
     * Reuses NOT_BEGIN's status, so status alone cannot identify a single constant.
     */
    BROUGHT_UP(4,"d"),
    END(5,"e")
}
