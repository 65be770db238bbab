package com.heytap.store.businessbase.helper

import com.google.gson.annotations.SerializedName

/**
 * The RN bundle version config (oppo_rn_version_config.json): per app type ("INDIA", "SAAS", "AP")
 * a map from RN module name to its bundle versions.
 */
data class VersionConfigResponse(
    @SerializedName("data")
    var data: Map<String, Map<String, List<VersionContentResponse>>>? = null
)
