/*
 * Gson-mapped wrapper around a single non-null eid string.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName

data class UserIndex(

    @SerializedName("eid")
    val eid: String
)
