/*
 * Base for recommend list rows: it holds an optional recommend record and tells the adapter which
 * layout to use.
 */
package com.oplus.community.threads.recommends.entity.uimodel

import com.oplus.community.threads.recommends.entity.RecommendInfoDTO

abstract class BaseRecommendItemUiModel(
    val recommendInfo: RecommendInfoDTO?
) {
    abstract fun getLayoutId(): Int
}
