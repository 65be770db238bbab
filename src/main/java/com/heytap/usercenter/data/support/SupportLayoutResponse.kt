/*
 * Gson-mapped layout payload wrapping the nullable brand support content list.
 */
package com.heytap.usercenter.data.support

import com.google.gson.annotations.SerializedName

data class SupportLayoutResponse(
    @SerializedName("brandSupportList")
    val brandSupportContents: List<BrandSupportContentResponse>?
)
