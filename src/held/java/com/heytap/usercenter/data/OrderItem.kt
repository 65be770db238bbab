/*
 * Holds one line item of an order as a serializable data class. Every field is nullable and
 * defaulted, so an instance can be built with no arguments.
 */
package com.heytap.usercenter.data

import java.io.Serializable

/**
 * A new item defaults to one unit and review status 0. Any non-null attachment or review object
 * must also be Serializable, or Java serialization fails.
 */
data class OrderItem(
    var orderNo: String? = null,
    var itemId: String? = null,
    var skuCode: String? = null,
    var skuName: String? = null,
    var skuCount: Int? = 1,
    var price: String? = null,
    var attachment: String? = null,
    var orderItemAttachment: OrderItemAttachment? = null,
    var review: OrderReviewDetail? = null,
    var reviewStatus: Int? = 0,
): Serializable
