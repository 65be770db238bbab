/*
 * Gson maps one category banner onto this data class: a main title and subtitle, a media block and
 * a click action. Titles default to an empty string, while media and action default to null.
 */
package com.heytap.store.product.http.response.category

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.product.http.response.ModuleMediaResponse

data class CategoryBannerListResponse (

    @SerializedName("mainTitle")
    val mainTitle: String? = "",

    @SerializedName("subTitle")
    val subTitle: String? = "",

    @SerializedName("media")
    val media: ModuleMediaResponse? = null,

    @SerializedName("action")
    val action: ActionResponse? = null

)
