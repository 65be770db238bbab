/*
 * Gson-mapped guide identifier and GuideConfig, both nullable and mutable, with no defaults, and
 * not Parcelable.
 */
package com.heytap.store.home.http.response

import com.google.gson.annotations.SerializedName

class NoticeGuideConfigResponse (
    @SerializedName(value = "guideId")
    var guideId: String?,
    @SerializedName(value = "guideConfig")
    var guideConfig: GuideConfig?,
    )
