/*
 * Wraps a recommendation payload in the base store response, and as a data class its equality
 * compares only data.
 */
package com.heytap.store.product.http.response.seatch

import com.heytap.store.product.http.response.base.StoreBaseResponseBean
import com.heytap.store.product.http.response.search.SearchDataRecommendResponseBean

data class SearchRecommendResponseBean(

    var data: SearchDataRecommendResponseBean? =null
) : StoreBaseResponseBean()
