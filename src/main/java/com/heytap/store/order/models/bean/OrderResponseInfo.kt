/*
 * Holds one page of the order list with its review tallies; pageSize defaults to 10 and every
 * other field to null.
 */
package com.heytap.store.order.models.bean

/**
 * 订单列表
 */
data class OrderResponseInfo(
        var orderTotalCount: Int? = null, //订单总数
        var pageSize: Int? = 10, //每页订单数量
        var reviewCount: Int? = null, //已评价数量
        var unReviewCount: Int? = null, //未评价数量
        var orderList: MutableList<Order>? = null, //订单集合
) {
    /**
     * Review status values, 1 for reviewed and 0 for not yet reviewed.
     */
    companion object {
        const val ORDER_REVIEWED_STATUS: Int = 1
        const val ORDER_UN_REVIEWED_STATUS: Int = 0
    }
}
