/*
 * Carries one page of orders with the total, the page size (default 10) and the reviewed and
 * unreviewed counts.
 */
package com.heytap.usercenter.data

data class OrderResponseInfo(
    var orderTotalCount: Int? = null,
    var pageSize: Int? = 10,
    var reviewCount: Int? = null,
    var unReviewCount: Int? = null,
    var orderList: List<Order>? = null
) {
    companion object {
        /**
         * Review status codes. 0 equals OrderItem's default reviewStatus, so a new item counts as
         * unreviewed.
         */
        const val ORDER_REVIEWED_STATUS = 1
        const val ORDER_UN_REVIEWED_STATUS = 0
    }
}
