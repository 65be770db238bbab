/*
 * One Gson-parsed, parcelable lantern entry: media, title and colour, activity fields, description
 * and click action.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Media has no default, so there is no no-arg constructor and Gson leaves absent strings null, not
 * empty.
 */
@Parcelize
data class LanternResponse(
    @SerializedName("media") val media: ModuleMediaResponse?,
    @SerializedName("title") val title: String? = "",
    @SerializedName("titleColor") val titleColor: String? = "",
    @SerializedName("showActive") val showActive: String? = "",
    @SerializedName("activityCode") val activityCode: String? = "",
    @SerializedName("desc") val desc: String? = "",
    @SerializedName("action")val action: ActionResponse? = null
) : Parcelable
