/*
 * Downloads a video item by running a new VideoDownloadTask with the context, the item and the
 * presenter's globalRepository.
 */
package com.oplus.community.data.viewmodel

import android.content.Context
import com.oplus.community.common.entity.download.VideoDownloadInfo
import com.oplus.community.data.download.VideoDownloadTask

private suspend fun downloadVideoFileTask(context: Context, item: VideoDownloadInfo, presenter: AppGlobalPresenter) {
    VideoDownloadTask().downloadTo(context, item, presenter.globalRepository)
}
