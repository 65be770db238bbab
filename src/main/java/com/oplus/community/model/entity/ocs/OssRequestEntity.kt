/*
 * Gson-mapped upload request; scope defaults to 2, the extension serializes as filename, and the
 * media type as contentType.
 */
package com.oplus.community.model.entity.ocs

import com.google.gson.annotations.SerializedName

data class OssRequestEntity(
    @SerializedName("scope") val scope: Int = 2,
    @SerializedName("business") val business: String,
    @SerializedName("type") val type: String,
    @SerializedName("filename") val fileExtension: String,
    @SerializedName("contentType") val mediaType: String
)
