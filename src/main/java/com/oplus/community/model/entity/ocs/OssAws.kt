/*
 * Gson-mapped upload descriptor with a presigned url, file name, directory and id; only cdnUrl is
 * mutable and nullable.
 */
package com.oplus.community.model.entity.ocs

import com.google.gson.annotations.SerializedName

data class OssAws(
    @SerializedName("cdnUrl") var cdnUrl: String? = null,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("dir") val dir: String,
    @SerializedName("id") val id: String,
    @SerializedName("presignUrl") val presignUrl: String
)
