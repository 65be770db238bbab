/*
 * Converts a post's attachment list and external media list to JSON strings and back, for saving
 * drafts or submitting. Null or empty input, and any exception thrown while converting, give null,
 * and exceptions are logged. Drafts keep the full attachment models, while submitted posts keep
 * only each attachment's attachId. When attachments are read back, each one's state is reset, and
 * those already uploaded are moved to the end-of-upload state.
 */
package com.oplus.community.common.ui.utils

import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.common.utils.UriJsonUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentUiModel
import com.oplus.community.model.entity.ExternalMedia

object PublisherUtils {
    private const val TAG = "PublisherUtils"

    /****************************************
     * Image
     ****************************************
     */

    fun converterAttachmentUiModelListToJson(
        isDraft: Boolean,
        attachmentList: List<AttachmentUiModel>?,
    ): String? {
        // Both null and empty lists return null, so an empty JSON array is never produced.
        attachmentList ?: return null
        if (attachmentList.isEmpty()) return null
        if (isDraft) {
            try {
                // The full models are kept so that converterJsonToAttachmentUiModelList can
                // rebuild the draft later.
                return UriJsonUtils.toJson(attachmentList)
            } catch (e: Exception) {
                LogUtils.e(TAG, "converterImageToString error", e)
            }
        } else {
            // Only the attachId of each upload result is sent. An item without imageResult adds a
            // null entry, so the list keeps its original length.
            val uploadResultList = attachmentList.map { it.imageResult?.attachId }
            try {
                return UriJsonUtils.toJson(uploadResultList)
            } catch (e: Exception) {
                LogUtils.e(TAG, "converterImageToString error", e)
            }
        }
        // This is reached only when toJson threw in either branch.
        return null
    }

    fun converterExtendListToJson(extendList: List<ExternalMedia>?): String? {
        extendList ?: return null
        if (extendList.isEmpty()) return null
        try {
            return GsonUtils.toJson(extendList)
        } catch (e: Exception) {
            // Unlike the attachment methods, this logs no exception object.
            LogUtils.e(TAG, "converterExtendListToJson error")
        }
        return null
    }

    fun converterJsonToAttachmentUiModelList(json: String?): List<AttachmentUiModel>? {
        if (json.isNullOrEmpty()) return null
        try {
            // If fromJsonList returns null, let is skipped and null is returned.
            val attachmentList = UriJsonUtils.fromJsonList(json, AttachmentUiModel::class.java)?.let {
                it.onEach { imageEntity ->
                    val isStartUploadState = imageEntity.hasUploadSuccessForAttachment()
                    imageEntity.resetStateData()
                    if (isStartUploadState) {
                        // Only attachments that had finished uploading are moved to the end state.
                        // The rest stay in the reset state.
                        imageEntity.convertToEndUploadState()
                    }
                }
            }
            return attachmentList
        } catch (e: Exception) {
            LogUtils.e(TAG, "converterJsonToImageUiModelList error", e)
        }
        return null
    }

    fun converterJsonToExtendList(json: String?): List<ExternalMedia>? {
        if (json.isNullOrEmpty()) return null
        try {
            // Parsing errors are caught below, so bad JSON gives null instead of throwing.
            return GsonUtils.fromJsonList(json, ExternalMedia::class.java)
        } catch (e: Exception) {
            LogUtils.e(TAG, "converterJsonToExtendList error")
        }
        return null
    }
}
