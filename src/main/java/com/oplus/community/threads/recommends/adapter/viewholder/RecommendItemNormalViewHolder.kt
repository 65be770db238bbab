/*
 * Recommendation card row that sizes its cover view from the model's own width and height before
 * the base class binds the data, handler and position variables. Models that are not
 * RecommendItemNormalUiModel are bound without resizing.
 */
package com.oplus.community.threads.recommends.adapter.viewholder

import android.view.ViewGroup

import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.LayoutRecommendItemNormalBinding
import com.oplus.community.threads.recommends.entity.IRecommendHandler
import com.oplus.community.threads.recommends.entity.uimodel.BaseRecommendItemUiModel
import com.oplus.community.threads.recommends.entity.uimodel.RecommendItemNormalUiModel

class RecommendItemNormalViewHolder(
    parent: ViewGroup,
    handler: IRecommendHandler
) : RecommendBaseItemViewHolder<LayoutRecommendItemNormalBinding>(
    parent,
    LAYOUT_ID,
    handler
) {

    companion object {
        val LAYOUT_ID = R.layout.layout_recommend_item_normal
    }

    override fun onBindingView(bean: BaseRecommendItemUiModel) {
        (bean as? RecommendItemNormalUiModel)?.let {
            // The size comes from the model, so cards with different dimensions lay out at their
            // own sizes.
            setImageSize(it)
        }
        super.onBindingView(bean)
    }

    /**
     * Sizes the cover image to the item's width and height.
     */
    private fun setImageSize(bean: RecommendItemNormalUiModel) {
        with(dataBinding?.ifvCover) {
            // When the binding or the cover view is null, nothing is resized.
            this?.let {
                // The mutated params are assigned back to the view, because setLayoutParams
                // requests a new layout and changing the fields alone would not.
                this.layoutParams = this.layoutParams.also { rlp ->
                    rlp.width = bean.getItemWidth()
                    rlp.height = bean.getItemHeight()
                }
            }
        }
    }
}
