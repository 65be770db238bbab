/*
 * Describes the product attached to an order item. isInsurance is stored as an Int that defaults
 * to 0.
 */
package com.heytap.usercenter.data

import java.io.Serializable

data class OrderItemAttachment(
    var image: String? = null,
    var productCode: String? = null,
    var isInsurance: Int? = 0,
    var name: String? = null,
    var urlPath: String? = null,
): Serializable
