/*
 * Wraps a thread item as the feature label row of thread details, bound to
 * threads_details_item_feature_label; the private constructor makes generateInstance the only way
 * to build one.
 */
package com.oplus.community.threads.details.entity.uimodel

import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadDetailsFeatureLabelItem
import com.oplus.community.shorts.R

class ThreadDetailsFeatureLabelItemUiModel private constructor(item: BaseThreadItem) :
    ThreadDetailsItemUiModel(item) {

    /**
     *
     * @see com.oplus.community.shorts.R.layout.threads_details_item_feature_label
     */
    override val layoutId: Int
        get() = R.layout.threads_details_item_feature_label

    /**
     * Null unless the item is a ThreadDetailsFeatureLabelItem, whose article is returned as is.
     */
    override val threadDetails: CircleArticle?
        get() = (item as? ThreadDetailsFeatureLabelItem)?.threadDetails


    companion object {
        fun generateInstance(item: BaseThreadItem): ThreadDetailsFeatureLabelItemUiModel {
            return ThreadDetailsFeatureLabelItemUiModel(item)
        }
    }
}
