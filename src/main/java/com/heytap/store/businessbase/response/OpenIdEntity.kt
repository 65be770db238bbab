/*
 * Immutable trio of guid, ouid and duid identifiers, each read from its own JSON key;
 * AppService.getOpenIdEntity hands one out or null.
 */
package com.heytap.store.businessbase.response

import com.google.gson.annotations.SerializedName

data class OpenIdEntity(
        @SerializedName("guid")
        val guid: String,
        @SerializedName("ouid")
        val ouid: String,
        @SerializedName("duid")
        val duid: String
)
