/*
 * Holds tip bar guide text, ctaText, image URL and showGapDay, all nullable and filled from JSON
 * by Gson.
 */
package com.heytap.store.message.data

import com.google.gson.annotations.SerializedName

class TipBarGuideConfig(
    @SerializedName("ctaText")
    var ctaText: String?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("showGapDay")
    var showGapDay: Int?,
)
