/*
 * Gson-deserialised, parcelable configuration entry holding an on/off switch, its key and a nested
 * map of display fields.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonConfigResponse(
    @SerializedName("switchOn")
    var switchOn: Boolean? = null,
    @SerializedName("configKey")
    var configKey :String?  ="",
    @SerializedName("configMap")
    var configMap : ConfigMapResponse? =null,

    ) : Parcelable
