package com.oplus.community.common.entity.download

import android.net.Uri

/**
 * Video download callback.
 *
 * @property onProgressChanged called when the download progress changed.
 * @property onSuccess called when the download if successful.
 * @property onFailure called when the download fails.
 */
data class VideoDownloadCallback(
    var onProgressChanged: ((Double) -> Unit)? = null,
    var onSuccess: ((Uri) -> Unit)? = null,
    var onFailure: ((Throwable) -> Unit)? = null
)
