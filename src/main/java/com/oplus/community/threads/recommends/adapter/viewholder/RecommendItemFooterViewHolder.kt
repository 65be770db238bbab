/*
 * Footer row of the recommendation list that shows list state. Each of the loading, end, failed
 * and no-network panels is checked on its own and is visible only when its predicate on
 * RecommendItemStateUiModel is true. The base bind then sets the binding variables.
 */
package com.oplus.community.threads.recommends.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.LayoutRecommendItemFooterBinding
import com.oplus.community.threads.recommends.entity.IRecommendHandler
import com.oplus.community.threads.recommends.entity.uimodel.BaseRecommendItemUiModel
import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemStateUiModel

class RecommendItemFooterViewHolder(
    parent: ViewGroup,
    handler: IRecommendHandler
) : RecommendBaseItemViewHolder<LayoutRecommendItemFooterBinding>(
    parent,
    LAYOUT_ID,
    handler
) {

    companion object {
        /**
         * The constructor passes this layout to the base holder to inflate.
         */
        val LAYOUT_ID = R.layout.layout_recommend_item_footer
    }

    /**
     * A model of any other type skips the visibility step but still gets its variables bound by
     * the base class.
     */
    override fun onBindingView(bean: BaseRecommendItemUiModel) {
        (bean as? RecommendItemStateUiModel)?.let { item ->
            dataBinding?.loading?.llLoading?.visibility = if (item.isLoading()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dataBinding?.end?.llEnd?.visibility = if (item.isEnd()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dataBinding?.failed?.llFailed?.visibility = if (item.isFailed()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dataBinding?.noNetwork?.llNoNetwork?.visibility = if (item.isNoNetwork()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // This runs last, so the panel visibilities are already set when the data, handler and
        // position variables are bound.
        super.onBindingView(bean)
    }
}
