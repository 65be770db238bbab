/*
 * Wraps one media URL that Gson reads from the mediaUrl key.
 */
package com.heytap.store.product.http.response

import com.google.gson.annotations.SerializedName

data class ModuleMediaResponse(
    @SerializedName("mediaUrl")
    val mediaUrl: String? = ""
)
