/*
 * Builds the display attachment for a recommendation from its cover, returning null when there is
 * no cover.
 */
@file:JvmName("RecommendInfoDTOKt")

package com.oplus.community.threads.recommends.entity

import com.oplus.community.model.entity.AttachmentInfoDTO

fun RecommendInfoDTO.convertAttachmentInfoDTO(): AttachmentInfoDTO? {
    if (coverInfo == null) return null

    // Uses the snapshot for video covers.
    return AttachmentInfoDTO(
        type = 1,
        url = coverInfo.getRealCoverUrl(),
        sourceWidth = coverInfo.width,
        sourceHeight = coverInfo.height
    )
}
