package com.heytap.usercenter.data

/**
 * Fields default to null, so an order can be built partially.
 */
data class Order(
        var orderNo: String? = null,
        var userName: String? = null,
        var orderUrl: String? = null,
        var orderItems: List<OrderItem>? = null
)
