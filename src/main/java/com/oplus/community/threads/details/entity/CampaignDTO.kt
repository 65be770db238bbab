/*
 * Carries a campaign's id, status code and time window, mapped from JSON by Gson and passed
 * between Android components as a Parcelable.
 */
package com.oplus.community.threads.details.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CampaignDTO(
    @SerializedName("id") var id: String? = null,
    @SerializedName("status") var status: Int = -1,
    @SerializedName("beginTime") var beginTime: Long = 0,
    @SerializedName("endTime") var endTime: Long = 0
) : Parcelable {
    /**
     * check if campaign is started and not closed
     */
    fun isCampaigning(): Boolean {
        // Decided by status alone, not by beginTime or endTime; the default status of -1 gives
        // false.
        return status == 1 || status == 2
    }
}
