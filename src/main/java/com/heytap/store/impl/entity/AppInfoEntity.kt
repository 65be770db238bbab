/*
 * Holds one package name, which Gson maps from the JSON key packageName.
 */
package com.heytap.store.impl.entity

import com.google.gson.annotations.SerializedName

data class AppInfoEntity(
    @SerializedName("packageName")
    val packageName: String
)
