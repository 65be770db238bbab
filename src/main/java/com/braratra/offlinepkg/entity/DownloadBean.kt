/*
 * Internal holder that pairs a message with a DownloadParam, with constants naming full and patch
 * downloads.
 */
package com.braratra.offlinepkg.entity

import androidx.annotation.Keep

@Keep
internal class DownloadBean {
    var msg: String? = null
    var mParam: DownloadParam? = null

    companion object {
        const val MSG_DOWNLOAD_FULL = "download full res"
        const val MSG_DOWNLOAD_PATCH = "download patch res"
    }
}
