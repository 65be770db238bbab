/*
 * Holds a latitude, longitude and destination as strings. They are read from JSON by their
 * serialized names and can be passed between components as a Parcelable.
 */
package com.heytap.store.impl.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationEntity(
    @SerializedName("latitude") var latitude: String = "",
    @SerializedName("longitude") var longitude: String = "",
    @SerializedName("destination") var destination: String = ""
) : Parcelable
