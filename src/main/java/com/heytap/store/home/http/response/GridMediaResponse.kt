/*
 * Gson-mapped Parcelable describing one grid media item together with its titles, click action and
 * layout hints such as ratio, span, style and color mode.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Property names differ from their JSON keys for title and isFullSpan; pageStartMills has no
 * annotation, so Gson matches it by its own name.
 */
@Parcelize
data class GridMediaResponse(
    @SerializedName("media") val media: ModuleMediaResponse?,
    @SerializedName("mainTitle") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("action") val action: ActionResponse?,
    @SerializedName("dimensionRatio") var dimensionRatio: String?,
    @SerializedName("fullSpan") var isFullSpan: Boolean = false,
    @SerializedName("style") var style: String? = "",
    var pageStartMills: Long? = 0,
    @SerializedName("colorModeType") var colorModeType: String?
) : Parcelable
