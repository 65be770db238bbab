/*
 * Binds popular explore items for a load-more list through data binding variables and sets their
 * follow and unfollow buttons. Each holder gets the adapter itself as its
 * IExploreBannerItemHandler. handlePopular calls from the layout therefore pass through the
 * adapter to the IThreadsActionHandler. The same handler also serves as the follow callback. When
 * the handler is null, both the forwarding and the follow setup are skipped.
 */
package com.oplus.community.common.ui.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.oplus.community.common.entity.ExplorePopularDTO
import com.oplus.community.common.entity.IFollowUserCallback
import com.oplus.community.common.ui.BR
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.BaseBindingHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreItemPopularBinding
import com.oplus.community.common.ui.view.IExploreBannerItemHandler

class ExplorePopularAdapter(private var handler: IThreadsActionHandler?) :
    LoadMoreContentAdapter<ExplorePopularDTO, ExplorePopularAdapter.ExplorePopularViewHolder>(),
    IExploreBannerItemHandler {

    init {
        setDiffCallback(customDiffCallback)
    }

    override fun convert(holder: ExplorePopularViewHolder, item: ExplorePopularDTO) {
        holder.onBaseBindView(item)
        // The follow state gets the DTO's own position field, whereas the binding's position
        // variable comes from the holder's adapter position.
        holder.setFollowState(item, item.position, handler)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ExplorePopularViewHolder {
        return ExplorePopularViewHolder(parent, R.layout.layout_explore_item_popular, this)
    }

    inner class ExplorePopularViewHolder(
        parent: ViewGroup, @LayoutRes layoutResId: Int,
        private var exploreBannerItemHandler: IExploreBannerItemHandler?

    ) : BaseBindingHolder<ExplorePopularDTO, LayoutExploreItemPopularBinding>(
        parent,
        layoutResId
    ) {
        /**
         * Sets the position, data and handler variables on the item binding; the cast is nullable,
         * so nothing is set when the holder has no binding.
         */
        override fun onBindingView(bean: ExplorePopularDTO) {
            (dataBinding as LayoutExploreItemPopularBinding?)?.setVariable(
                BR.position,
                absoluteAdapterPosition
            )
            (dataBinding as LayoutExploreItemPopularBinding?)?.setVariable(
                BR.data,
                bean
            )
            (dataBinding as LayoutExploreItemPopularBinding?)?.setVariable(
                BR.handler,
                exploreBannerItemHandler
            )
        }

        fun setFollowState(
            explorePopularDTO: ExplorePopularDTO,
            position: Int,
            handler: IFollowUserCallback?
        ) {
            // With no callback or no binding, the follow buttons are left as they are.
            if (handler == null || dataBinding == null) return
            // Follow buttons are set only for items that carry followUserInfo, with the item's uid
            // passed as the owner.
            explorePopularDTO.followUserInfo?.let { info ->
                explorePopularDTO.uid.let { ownerUid ->
                    info.setFollowState(
                        ownerUid,
                        (dataBinding as LayoutExploreItemPopularBinding?)?.btnFollow,
                        (dataBinding as LayoutExploreItemPopularBinding?)?.btnUnfollow,
                        position,
                        handler
                    )
                }
            }
        }

    }

    /**
     * Item clicks arrive here from the layout and are forwarded, or dropped if no handler was
     * given.
     */
    override fun handlePopular(explorePopularDTO: ExplorePopularDTO, position: Int) {
        handler?.handlePopular(explorePopularDTO, position)
    }
}
