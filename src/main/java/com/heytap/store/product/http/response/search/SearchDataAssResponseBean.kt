/*
 * Holds a search id, experiment ids, products and suggested words, all nullable and mutable, with
 * lists defaulting to null.
 */
package com.heytap.store.product.http.response.search

import com.heytap.store.product.http.response.base.StoreBaseResponseBean

data class SearchDataAssResponseBean(
    var searchId: String? = "",
    var experimentIds:List<String>?= null,
    var storeProductSalesVOList: List<ProductBean>?=null,
    var searchLinkLenovoWords:List<String>? = null
) : StoreBaseResponseBean()
