/*
 * Throttles attachment upload progress updates and switches to the main dispatcher before handing
 * them to postAttachmentProgress.
 */
package com.oplus.community.data.viewmodel

import com.oplus.community.model.entity.AttachmentUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun updateAttachmentProgress(
    attachmentUiModel: AttachmentUiModel,
    progress: Double
) {
    // Gap from the last stored value, in points. With a stored 0.25, a new 0.5 gives 25 and posts;
    // 0.4 gives about 15 and is dropped.
    val progressPercent = (progress - attachmentUiModel.uploadProgressForAttachment) * 100

    // Only post when progress advanced by at least 20 points, or at the start or end
    if (progressPercent >= 20.0 || progress == 1.0 || progress == 0.0) {
        // Posting runs on the main thread, so callers may report progress from any dispatcher.
        withContext(Dispatchers.Main) {
            postAttachmentProgress(attachmentUiModel, progress)
        }
    }
}
