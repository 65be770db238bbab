/*
 * Wraps a search data payload in the base store response; data stays null until set.
 */
package com.heytap.store.product.http.response.seatch

import com.heytap.store.product.http.response.base.StoreBaseResponseBean

data class SearchAssResponseBean(

    var data: SearchDataAssResponseBean? = null
) : StoreBaseResponseBean()
