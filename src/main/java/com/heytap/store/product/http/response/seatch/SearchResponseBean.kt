/*
 * Wraps a search result payload in the base store response, with data null until set.
 */
package com.heytap.store.product.http.response.seatch

import com.heytap.store.product.http.response.base.StoreBaseResponseBean
import com.heytap.store.product.http.response.search.SearchDataResponseBean

data class SearchResponseBean(
    var data: SearchDataResponseBean? =null
) : StoreBaseResponseBean()
