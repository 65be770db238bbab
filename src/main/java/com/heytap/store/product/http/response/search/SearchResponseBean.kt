/*
 * Wraps a SearchDataResponseBean in the shared store base response; data defaults to null.
 */
package com.heytap.store.product.http.response.search

import com.heytap.store.product.http.response.base.StoreBaseResponseBean

data class SearchResponseBean(
    var data: SearchDataResponseBean? = null
) : StoreBaseResponseBean()
