/*
 * Groups several image attachments into one item; generateInstance copies the given list into the
 * lazily created multiImageList.
 */
package com.oplus.community.model.entity.item

import com.oplus.community.model.entity.AttachmentUiModel

/**
 * 帖子里面的多图
 */
class ThreadMultiImageItem private constructor() :
    BaseThreadItem() {
    /**
     * Created on first access and never replaced; callers may still add or remove entries.
     */
    val multiImageList by lazy { mutableListOf<AttachmentUiModel>() }
    override fun hasContent(): Boolean {
        return multiImageList.isNotEmpty()
    }

    override fun isAvailableData(): Boolean {
        // An empty list means not available; otherwise every image needs an imageResult, so two
        // images with one result pending give false.
        if (!hasContent()) {
            return false
        }
        multiImageList.forEach {
            if (it.imageResult == null) {
                return false
            }
        }
        return true
    }

    companion object {
        fun generateInstance(
            imageList: MutableList<AttachmentUiModel>? = null
        ): ThreadMultiImageItem {
            val threadMultiImageItem = ThreadMultiImageItem()
            imageList?.takeIf {
                it.isNotEmpty()
            }?.let {
                threadMultiImageItem.multiImageList.addAll(it)
            }
            return threadMultiImageItem
        }
    }
}
