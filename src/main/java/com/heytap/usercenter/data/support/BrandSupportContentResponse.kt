/*
 * Maps a brand support section with Gson: a content name and an optional font color, plus optional
 * quick-service and service-center blocks.
 */
package com.heytap.usercenter.data.support

import com.google.gson.annotations.SerializedName

/**
 * Only contentName is declared non-null here.
 */
data class BrandSupportContentResponse (
    @SerializedName(value = "contentName")
    val contentName: String,
    @SerializedName(value = "fontColor")
    val fontColor:String?,
    @SerializedName(value = "quickServices")
    val quickServices: QuickServiceResponse?,
    @SerializedName(value = "serviceCenters")
    val serviceCenters: ServiceCenterResponse?

)
