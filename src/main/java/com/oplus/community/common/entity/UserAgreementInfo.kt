package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * User agreement info data
 *
 */
@Parcelize
data class UserAgreementInfo(
    /**
     * user agreement version
     */
    @SerializedName("id")
    val version: Long,
    /**
     * Version of the last popup agreement.
     */
    @SerializedName("lastPopupId")
    val latestPopupVersion: Long,
    /**
     * full popup dialog content
     */
    @SerializedName("fullPopup")
    val firstDialog: DialogContent?,
    /**
     * basic popup dialog content
     */
    @SerializedName("basicPopup")
    val secondDialog: DialogContent?,
) : Parcelable
