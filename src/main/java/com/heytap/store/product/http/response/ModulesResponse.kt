/*
 * Models one display module parsed by Gson: optional media and action, and two titles, each with
 * its own font color.
 */
package com.heytap.store.product.http.response

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

/**
 * The main title and both font colors are var, so they can be rewritten after parsing.
 */
data class ModulesResponse(
    @SerializedName("media")
    val media: ModuleMediaResponse? = null,
    @SerializedName("mainTitle")
    var mainTitle: String? = "",
    @SerializedName("subTitle")
    val subTitle: String? = "",
    @SerializedName("action")
    val action: ActionResponse? = null,
    @SerializedName("mainTitleFontColor")
    var mainTitleFontColor: String? = "",
    @SerializedName("subTitleFontColor")
    var subTitleFontColor: String? = "",
)
