package com.heytap.store.home.enums

/**
 * The codes are not contiguous, because 4 is unused, so map by type and never by ordinal.
 */
enum class CouponType(val type:Int) {
    COUPON(1), //1普通优惠券
    GIFT_CODE(2), //2定制优惠码
    PASSWORD(3),//3作废 暗号
    CASH_CODE(5), //5现金码
    STACKABLE_COUPON(6)//可叠加优惠券
}
