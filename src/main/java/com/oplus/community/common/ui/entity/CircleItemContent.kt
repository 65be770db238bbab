package com.oplus.community.common.ui.entity

import com.oplus.community.model.entity.AttachmentInfoDTO

/**
 * common image content item for all type thread item
 * @property title String?
 * @property content String?
 * @property images List<AttachmentInfoDTO>?
 */
open class CircleItemContent(val title: String?,
                             val content: String?,
                             val images: List<AttachmentInfoDTO>?)
