/*
 * Gson fills media and main title from JSON; either may be null.
 */
package com.heytap.store.home.http.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code.
 */
@Parcelize
data class HomeAdvantageResponse(
    @SerializedName("media") val media: ModuleMediaResponse?,
    @SerializedName("mainTitle") val mainTitle: String?
) :Parcelable
