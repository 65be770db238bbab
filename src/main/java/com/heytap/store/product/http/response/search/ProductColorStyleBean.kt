/*
 * Holds one style option's image and its selected flag, all nullable with defaults.
 */
package com.heytap.store.product.http.response.search

import androidx.annotation.Keep

@Keep
data class ProductColorStyleBean(var imageStyle: String? = null,
                                 var imageUrl: String? = null,
                                 var selected: Boolean? = false)
