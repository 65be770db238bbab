/*
 * A trending search entry whose content field serves as the Searchable value, ordered data carried
 * in rank.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class Trend(
    @SerializedName("id") val id: String,
    @SerializedName("content") override val value: String,
    @SerializedName("rank") val rank: Long) : Searchable
