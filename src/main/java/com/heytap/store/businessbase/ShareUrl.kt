/*
 * Pairs one share url with its share type, read by Gson.
 */
package com.heytap.store.businessbase

import com.google.gson.annotations.SerializedName

data class ShareUrl (

    @SerializedName("url")
    var url: String?,
    @SerializedName("shareType")
    var shareType: String?
)
