/*
 * Groups six hardware strings, from brand to display, under same-named JSON keys. The types are
 * non-null, but Gson can still leave a field null when its key is missing.
 */
package com.heytap.store.impl.entity

import com.google.gson.annotations.SerializedName

data class HardwareInfoEntity(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("product")
    val product: String,
    @SerializedName("board")
    val board: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("display")
    val display: String
)
