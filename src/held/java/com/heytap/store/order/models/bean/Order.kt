package com.heytap.store.order.models.bean

/**
 * 订单列表
 * order list bean
 */
data class Order(
    //订单号
    var orderNo: String? = null,
    var userName: String? = null,
    var orderUrl: String? = null,
    var orderItems: List<OrderItem>? = null
)
