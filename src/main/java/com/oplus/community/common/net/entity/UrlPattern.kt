/*
 * Gson model that maps the JSON keys webUrlPattern and webUrls onto nullable fields.
 */
package com.oplus.community.common.net.entity

import com.google.gson.annotations.SerializedName

data class UrlPattern(
    @SerializedName("webUrlPattern")
    val pathPattern: String?,
    @SerializedName("webUrls")
    val shareUrls: Map<String, String>?
)
