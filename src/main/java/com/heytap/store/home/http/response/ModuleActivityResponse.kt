/*
 * Gson-parsed, parcelable activity module: image, main and sub titles, and an optional click
 * action.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * All fields are var, so holders may change them after parsing.
 */
@Parcelize
data class ModuleActivityResponse constructor(
    @SerializedName("action") var action: ActionResponse? = null,
    //图片
    @SerializedName("imageUrl") var imageUrl: String,
    @SerializedName("mainTitle") var mainTitle: String?,
    @SerializedName("subTitle") var subTitle: String
) : Parcelable
