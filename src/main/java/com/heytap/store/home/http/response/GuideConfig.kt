package com.heytap.store.home.http.response

import com.google.gson.annotations.SerializedName

/**
 * The notification-guide dialog's content, as the guide config call returns it.
 */
data class GuideConfig(
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("ctaText") var ctaText: String? = null,
    @SerializedName("showGapDay") var showGapDay: Int? = null
)
