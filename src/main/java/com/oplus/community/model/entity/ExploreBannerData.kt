/*
 * Holds one explore banner read from JSON by Gson field names. It picks an image URL for the
 * current screen size on every read, and builds a destination string from the app link, or from
 * the id when there is no link.
 */
package com.oplus.community.model.entity

import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.useLargeLayout
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.util.LinkUtils
import android.net.Uri

data class ExploreBannerData(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("appLink")
    var appLink: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("imagePad")
    var imagePad: String? = null,

    @SerializedName("imageWap")
    val imageWap: String?
) {
    // Large layouts use the pad image, falling back to the default image
    val imageUrl: String?
        get() {
            val isLargeScreen = BaseApp.instance.realApplication.useLargeLayout
            return if (isLargeScreen) {
                imagePad ?: image
            } else {
                // Small layouts read only imageWap, with no fallback, so this is null when
                // imageWap is absent even if image is set.
                imageWap
            }
        }
}

/**
 * An empty or null appLink gives "H5+" plus the id, so id "12" gives "H5+12". Otherwise the two
 * ids taken from the parsed link are joined with "+".
 */
fun ExploreBannerData.getDestinationStr(): String {
    return try {
        val appLink = this.appLink
        if (appLink.isNullOrEmpty()) {
            "H5+${this.id}"
        } else {
            val (topicId, postId) = LinkUtils.getCircleOrThreadIdByUri(Uri.parse(appLink))
            "$topicId+$postId"
        }
    } catch (e: Exception) {
        LogUtils.e("ExploreBannerData", "error", e)
        // Any exception is logged, and the raw appLink is returned instead, or "" when it is null.
        this.appLink ?: ""
    }
}
