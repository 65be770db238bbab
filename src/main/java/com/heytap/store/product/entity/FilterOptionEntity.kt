/*
 * Holds one filter option and its selection state, and converts it to the response type by passing
 * only its code and name.
 */
package com.heytap.store.product.entity

import com.heytap.store.product.http.response.product.FindFilterOptionResponse

data class FilterOptionEntity(
    var id: Int = 0,
    val optCode: String,
    var optName: String,
    var isSelected: Boolean
){
    fun toFindFilterOptionResponse(): FindFilterOptionResponse {
        return FindFilterOptionResponse(this.optCode, this.optName)
    }
}
