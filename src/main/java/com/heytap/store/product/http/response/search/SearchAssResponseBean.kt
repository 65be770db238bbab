/*
 * Wraps an optional SearchDataAssResponseBean payload in the store's base response type.
 */
package com.heytap.store.product.http.response.search

import com.heytap.store.product.http.response.base.StoreBaseResponseBean

data class SearchAssResponseBean(var data: SearchDataAssResponseBean? = null) :
    StoreBaseResponseBean()
