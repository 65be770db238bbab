/*
 * Pairs a guideId with a nested TipBarGuideConfig, both nullable, read from JSON by Gson.
 */
package com.heytap.store.message.data

import com.google.gson.annotations.SerializedName

class TipBarGuideConfigResponse(
    @SerializedName("guideId")
    var guideId: String?,
    @SerializedName("guideConfig")
    var guideConfig: TipBarGuideConfig?,
)
