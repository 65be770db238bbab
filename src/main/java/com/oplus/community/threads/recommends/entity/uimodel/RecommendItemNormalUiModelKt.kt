/*
 * Turns recommend records into card models. Each record is initialized, wrapped, and given its
 * height before it is returned.
 */
@file:JvmName("RecommendItemNormalUiModelKt")

package com.oplus.community.threads.recommends.entity.uimodel

import com.oplus.community.threads.recommends.entity.RecommendInfoDTO

fun RecommendInfoDTO.toRecommendItemUiModel(itemWidth: Int = -1): RecommendItemNormalUiModel {
    this.initialize()
    return RecommendItemNormalUiModel(this, itemWidth).apply {
        calculateHeight()
    }
}

/**
 * Every item gets the same width, and an empty list maps to an empty list.
 */
fun List<RecommendInfoDTO>.toRecommendItemUiModels(itemWidth: Int = -1): List<RecommendItemNormalUiModel> {
    return map { recommendInfoDTO ->
        recommendInfoDTO.toRecommendItemUiModel(itemWidth)
    }
}
