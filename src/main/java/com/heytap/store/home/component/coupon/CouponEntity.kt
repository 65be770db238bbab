/*
 * Holds one coupon's text, code, status, time window and validity flags as plain mutable fields.
 */
package com.heytap.store.home.component.coupon

/**
 * One coupon row of the coupon dialog, built from a CouponDetailResponse.
 */
class CouponEntity {
    var desc: String? = null
    var price: String? = null
    var activityCode: String? = null
    var activityStatus: Int = 0
    var startTime: Long? = null
    var endTime: Long? = null
    var isShowActivityTime: Boolean? = null
    var isInvalid: Boolean = false

    /**
     * Read-only view of isShowActivityTime, null until that flag is set.
     */
    val showActivityTime: Boolean?
        get() = isShowActivityTime
}
