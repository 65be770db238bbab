package com.oplus.community.model.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One medium shared into the publisher: [shareType] 1 is an image, 2 a video.
 */
@Parcelize
data class ShareInfo(
    val shareType: Int,
    val poster: Uri?,
    val isMotionPhoto: Boolean = false,
) : Parcelable
