/*
 * Gson-mapped credit settings; JSON keys differ from property names, and only accepted can change.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class CreditConfig(
    @SerializedName("creditCountryCode")
    val countryCode: String?,
    @SerializedName("creditAgreement")
    var accepted: Int,
    @SerializedName("agreementUrl")
    val redCoinsUrl: String
)
