/*
 * Holds the two feedback page links parsed from the settings' feedbackSettings JSON.
 */
package com.oplus.community.common.net.entity

import com.google.gson.annotations.SerializedName

data class FeedbackSettings(
    @SerializedName("feedbackUrl") val feedbackUrl: String?,
    @SerializedName("historyUrl") val historyUrl: String?,
)
