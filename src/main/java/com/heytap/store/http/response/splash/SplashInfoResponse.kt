package com.heytap.store.http.response.splash

import com.google.gson.annotations.SerializedName

/**
 * The splash ad: an image or video ([mediaType], see [com.heytap.store.bean.MediaType]) shown
 * for [previewTime] seconds, opening the link [action] when tapped; [read] once shown.
 * [videoPath] is the local copy of a downloaded video.
 */
data class SplashInfoResponse(
    @SerializedName("mediaType") var mediaType: String? = null,
    @SerializedName("mediaUrl") var mediaUrl: String? = null,
    @SerializedName("previewTime") var previewTime: Int? = null,
    @SerializedName("action") var action: String? = null,
    @SerializedName("read") var read: Boolean = false,
    var videoPath: String? = null
)
