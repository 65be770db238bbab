package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

/**
 * url has no default, so Gson skips the constructor and displaySort may be null.
 */
data class ImageBean(
    @SerializedName("url")
    val url: String?,
    @SerializedName("displaySort")
    val displaySort: Int? = 0
)
