/*
 * Gson-mapped payload that carries a share link and its share type; either may be null.
 */
package com.heytap.store.businessbase.bean

import com.google.gson.annotations.SerializedName

data class ShareUrl(
    @SerializedName("url")
    var url: String?, // 分享的地址
    @SerializedName("shareType")
    var shareType: String? // 分享类型
)
