/*
 * Carries a search result body made of an id, experiment ids, product entries and words, and its
 * data-class equality ignores inherited fields.
 */
package com.heytap.store.product.http.response.seatch

import com.heytap.store.product.http.response.base.StoreBaseResponseBean
import com.heytap.store.product.http.response.search.ProductBean

data class SearchDataAssResponseBean(
    var searchId: String? = "",
    var experimentIds: MutableList<String>? = null,
    var storeProductSalesVOList: MutableList<ProductBean>? = null,
    var searchLinkLenovoWords: MutableList<String>? = null
) : StoreBaseResponseBean()
