/*
 * Declares callbacks for recommendation list actions: toggling an item's like, and handling a tap
 * on an item at a position, telling a title tap apart from other taps.
 */
package com.oplus.community.threads.recommends.entity

import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel
import kotlinx.coroutines.FlowPreview

interface IRecommendHandler {
    /**
     * 点赞点踩行为
     */
    @FlowPreview
    fun like(recommendUiModel: RecommendItemNormalUiModel)

    /**
     * 点击推荐模块
     * @param position 位置
     * @param recommendItemNormalUiModel 普通items
     * @param isClickTitle 是否点击标题
     */
    fun handleRecommendItem(
        position: Int,
        recommendItemNormalUiModel: RecommendItemNormalUiModel,
        isClickTitle: Boolean,
    )
}
