/*
 * Serializable bean for one order item's attachment; every field is nullable, and isInsurance
 * starts at 0 rather than null.
 */
package com.heytap.store.order.models.bean

import java.io.Serializable

data class OrderItemAttachment(
        var image: String? = null,
        var productCode: String? = null,
        var isInsurance: Int? = 0,
        var name: String? = null,
        var urlPath: String? = null
) : Serializable {
}
