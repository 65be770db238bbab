/*
 * Gson maps the two fields to the JSON keys groupType and filterOptions. Because filterOptions is
 * typed Any, Gson serializes whatever object is assigned at runtime. The companion constants
 * supply the upper-case string codes used with these fields.
 */
package com.heytap.store.product.bean.search

import com.google.gson.annotations.SerializedName

public data class FilterGroupQuery(
    @SerializedName("groupType")
    val groupType: String,
    @SerializedName("filterOptions")
    val filterOptions: Any
) {
    companion object {
        const val SORT = "SORT"
        const val PRICE_SORT = "PRICESORT"
        const val SELF_DEFINITION_PRICE = "SELF-DEFINITION-PRICE"

        const val LOW_TO_HIGH = "LOWTOHIGH"
        const val HIGH_TO_LOW = "HIGHTOLOW"
        const val RECOMMENDED = "RECOMMENDED"
        const val NEW = "NEW"
        const val DISCOUNT = "DISCOUNT"
    }
}
