/*
 * Unlike SearchDataAssResponseBean, adds deviceType and gives experimentIds and
 * searchLinkLenovoWords non-null types starting as empty ArrayLists, while storeProductSalesVOList
 * stays nullable.
 */
package com.heytap.store.product.http.response.search

import com.heytap.store.product.http.response.base.StoreBaseResponseBean

data class SearchDataRecommendResponseBean(
    var deviceType: Int? = 0,
    var searchId: String? = "",
    var experimentIds: ArrayList<String> = arrayListOf(),
    var searchLinkLenovoWords: ArrayList<String> = arrayListOf(),
    var storeProductSalesVOList: List<ProductBean>? = null
) : StoreBaseResponseBean()
