package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName

/**
 * code has no default, so Gson skips the constructor and images may be null.
 */
data class ImageGroupsBean(
    @SerializedName("code")
    val code: String?,
    @SerializedName("images")
    val images: ArrayList<ImageBean> = ArrayList()
)
