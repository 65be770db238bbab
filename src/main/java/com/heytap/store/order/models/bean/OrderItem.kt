package com.heytap.store.order.models.bean

import java.io.Serializable

/**
 * 订单的子部分信息
 * order Item bean
 */
data class OrderItem
    (
    var orderNo: String? = null,
    var itemId: String? = null,
    var skuCode: String? = null,
    var skuName: String? = null,
    var skuCount: Int? = 1,
    var price: String? = null,
    var attachment: String? = null,//附件
    var orderItemAttachment: OrderItemAttachment? = null,
    var review: OrderReviewDetail? = null,
    var reviewStatus: Int? = 0,

    ) : Serializable
