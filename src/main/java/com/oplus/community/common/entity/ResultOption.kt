/*
 * Holds one vote option's result, with Gson mapping the vote and rate keys to count and ratio.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class ResultOption(
    @SerializedName("id")
    val id: Long,
    @SerializedName("vote")
    val count: Int,
    @SerializedName("rate")
    val ratio: Float
)
