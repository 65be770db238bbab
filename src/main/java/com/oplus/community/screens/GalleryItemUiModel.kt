/*
 * Pairs an attachment with the observable flag that selects full-size display.
 */
package com.oplus.community.screens

import androidx.databinding.ObservableBoolean
import com.oplus.community.model.entity.AttachmentInfoDTO

data class GalleryItemUiModel(
    val image: AttachmentInfoDTO,
    val showLarger: ObservableBoolean
)
