/*
 * Holds the feature toggles parsed from the settings' functionSwitch JSON; a null flag counts as
 * off.
 */
package com.oplus.community.common.net.entity

import com.google.gson.annotations.SerializedName

data class FeatureSettings(
    @SerializedName("thirdVideoOpen") var thirdPartyVideo: Boolean?,
    @SerializedName("createCircle") var createCircle: Boolean?,
)
