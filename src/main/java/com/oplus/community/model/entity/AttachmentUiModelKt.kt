@file:JvmName("AttachmentUiModelKt")

package com.oplus.community.model.entity

import com.oplus.community.common.entity.AttachmentBody

/**
 * Shared top-level instance with no URI; its mutable state is seen by every user, so callers that
 * change its flags or state affect all of them.
 */
val addItem =
    convertToAttachmentUiMode(
        localAttachmentInfo =
        LocalAttachmentInfo.generateLocalAttachmentForImage(
            null,
            null,
            null,
            0,
            0
        )
    )

/**
 * Converts an [AttachmentUiModel] object to an [AttachmentBody] object.
 *
 * @return an [AttachmentBody] object if the image or normal video attachment has an uploaded attachment ID; null otherwise.
 */
fun AttachmentUiModel.convertToAttachmentBody(): AttachmentBody? {
    // An image maps to its image result ID and a normal video to its video result ID; any other
    // kind, such as a video link, and any not-yet-uploaded item give null.
    return if (localAttachmentInfo.isImage()) {
        imageResult?.attachId?.run {
            AttachmentBody.generateImageBody(this.toLong())
        }
    } else if (localAttachmentInfo.isVideoNormal()) {
        videoResult?.attachId?.run {
            AttachmentBody.generateVideoBody(this.toLong())
        }
    } else {
        null
    }
}

/**
 * Converts a list of [AttachmentUiModel] objects to a list of [AttachmentBody] objects.
 *
 * @return the list of result objects from [AttachmentUiModel.convertToAttachmentBody].
 */
fun List<AttachmentUiModel>.convertToAttachmentBodyList(): List<AttachmentBody> =
    mapNotNull { it.convertToAttachmentBody() }

/**
 * Returns the [AttachmentUiModel.netAttachmentInfo], or converts the [AttachmentUiModel.localAttachmentInfo] to an [AttachmentInfoDTO] object if it is null.
 *
 * @return An object of type [AttachmentInfoDTO].
 */
fun AttachmentUiModel.convertToAttachmentInfoDTO(): AttachmentInfoDTO =
    netAttachmentInfo ?: localAttachmentInfo.convertAttachmentInfoDTO()

/**
 * Converts a list of [AttachmentUiModel] objects to [AttachmentInfoDTO] objects.
 *
 * @return the list of result objects from [AttachmentUiModel.convertToAttachmentInfoDTO].
 */
fun List<AttachmentUiModel>.convertToAttachmentInfoDTOList(): List<AttachmentInfoDTO> =
    map { it.convertToAttachmentInfoDTO() }
