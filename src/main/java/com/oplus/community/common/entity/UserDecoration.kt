package com.oplus.community.common.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Decoration data of user
 *
 */
@Parcelize
data class UserDecoration(
    /**
     * The image of the app's startup screen.
     */
    @SerializedName("appStartUpImg")
    @ColumnInfo(name = "splash")
    val splashImage: String?,

    /**
     * The frame of the user's avatar.
     */
    @SerializedName("avatarWidget")
    @ColumnInfo(name = "avatar_frame")
    val avatarFrame: String?,

    /**
     * The background of user homepage.
     */
    @SerializedName("homePageCover")
    @ColumnInfo(name = "user_background")
    val userBackground: String?
) : Parcelable
