package com.heytap.store.product.views.widgets

/**
 * One price range of the search filter (PriceRangeAdapter): a null bound is open; isChecked marks the chosen range.
 */
data class PriceRangeBean(
    var lowPrice: Double? = null,
    var highPrice: Double? = null,
    var isChecked: Boolean = false
)
