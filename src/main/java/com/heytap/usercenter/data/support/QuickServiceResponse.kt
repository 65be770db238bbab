/*
 * Maps a quick-service block with Gson: a title, an optional right-side action and an optional
 * list of service actions.
 */
package com.heytap.usercenter.data.support

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

data class QuickServiceResponse(
        @SerializedName(value = "rightAction")
        val rightAction: ActionResponse?,
        @SerializedName(value = "services")
        val services: List<ActionResponse>?,
        @SerializedName(value = "title")
        val title: String
)
