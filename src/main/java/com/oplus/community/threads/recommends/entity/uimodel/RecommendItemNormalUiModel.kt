/*
 * Builds a grid card for one recommend post. The card width is fixed when the model is built.
 * calculateHeight works out the height once from the attachment's source size, and -1 means the
 * height has not been computed yet.
 */
package com.oplus.community.threads.recommends.entity.uimodel

import com.oplus.community.shorts.R
import com.oplus.community.threads.recommends.entity.RecommendInfoDTO
import com.oplus.community.threads.recommends.entity.convertAttachmentInfoDTO

class RecommendItemNormalUiModel(
    recommendInfo: RecommendInfoDTO,
    private val itemWidth: Int,
    // -1 代表还未计算
    private var itemHeight: Int = -1
) : BaseRecommendItemUiModel(recommendInfo) {

    fun getItemWidth(): Int {
        return itemWidth
    }

    fun getItemHeight(): Int {
        return itemHeight
    }

    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
    }

    fun getRealTitle(): String? {
        return recommendInfo?.realTitle
    }

    fun isVideo(): Boolean {
        return recommendInfo?.isVideo() ?: false
    }

    /**
     * The order of checks matters. A missing attachment always gives a square card, even over an
     * earlier height. Otherwise a height already set is kept. A square source gives a square card,
     * and any other source gets a fixed 4:3 or 3:4 shape.
     */
    fun calculateHeight() {
        val attachmentInfoDTO = recommendInfo?.convertAttachmentInfoDTO()
        if (attachmentInfoDTO == null) {
            itemHeight = itemWidth
            return
        }
        if (itemHeight != -1) {
            return
        }
        val sourceWidth = attachmentInfoDTO.sourceWidth
        val sourceHeight = attachmentInfoDTO.sourceHeight
        if (sourceWidth == sourceHeight) {
            itemHeight = itemWidth
            return
        }

        val aspectRatio = when {
            sourceWidth > sourceHeight -> {
                // 横图按 4:3
                4f / 3f
            }
            else -> {
                // 竖图按 3:4
                3f / 4f
            }
        }
        // For example, with a width of 400, a landscape source gives 400 / (4/3) = 300, and a
        // portrait source gives 400 / (3/4) = 533 after truncation.
        itemHeight = (itemWidth.toFloat() / aspectRatio).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_recommend_item_normal
    }
}
