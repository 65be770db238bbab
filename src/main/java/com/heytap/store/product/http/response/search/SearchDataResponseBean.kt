/*
 * Holds one search result payload: store and recommended product lists, experiment ids, a recall
 * count and a no-product value, mostly nullable.
 */
package com.heytap.store.product.http.response.search

data class SearchDataResponseBean(
    var deviceType: Int? = 0,
    var searchId: String? = "",
    var experimentIds: ArrayList<String> = arrayListOf(),
    var storeProductSalesVOList: List<ProductBean>? = null,
    var recommendProductSalesVOList: List<ProductBean>? = null,
    var noProductEnum: String? = "",
    var recallNumber: Int? = 0
)
