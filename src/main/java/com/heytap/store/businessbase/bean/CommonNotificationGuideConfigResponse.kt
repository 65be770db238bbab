package com.heytap.store.businessbase.bean

import com.google.gson.annotations.SerializedName

/**
 * common notification guide config response
 *
 */
data class CommonNotificationGuideConfigResponse(
    @SerializedName("guideId")
    var guideId: String?,
    @SerializedName("guideConfig")
    var guideConfig: CommonNotificationGuideConfig?
)
