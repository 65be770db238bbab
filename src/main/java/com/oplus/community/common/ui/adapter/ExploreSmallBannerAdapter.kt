/*
 * Binds the small banner cards of an explore row and gives each card a width and margins worked
 * out from the screen width. The first holder creation calls initMarginParams, which stores the
 * outer margin, the gap between cards and the card width. convert then applies these to every
 * holder before its data is bound. The adapter is each holder's IExploreBannerItemHandler and
 * passes banner, profile and circle clicks on to the IThreadsActionHandler, dropping them when
 * that is null. All holders share one date formatter.
 */
package com.oplus.community.common.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.ExploreSmallBannerDTO
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.localization.dateFormats
import com.oplus.community.common.ui.BR
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.BaseBindingHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutExploreItemSmallBannerBinding
import com.oplus.community.common.ui.view.IExploreBannerItemHandler
import com.oplus.community.common.utils.dp2px
import com.oplus.community.common.utils.getScreenWidth
import com.oplus.community.common.utils.useLargeLayout

class ExploreSmallBannerAdapter(var handler: IThreadsActionHandler?) :
    BaseContentAdapter<ExploreSmallBannerDTO, ExploreSmallBannerAdapter.ExploreRecommendViewHolder>(),
    IExploreBannerItemHandler {

    /**
     * Zero means a value has not been computed yet; once set, a value keeps it for the life of the
     * adapter.
     */
    private var startEndMarginDistance = 0
    private var middleMarginDistance = 0
    private var bannerWidth = 0

    private val dateFormats by dateFormats()

    init {
        setDiffCallback(customDiffCallback)
    }

    override fun convert(holder: ExploreRecommendViewHolder, item: ExploreSmallBannerDTO) {
        // The item's position field and the list size decide whether the card gets first, last or
        // middle spacing.
        holder.setLayoutParams(
            item.position,
            data.size,
            bannerWidth,
            startEndMarginDistance,
            middleMarginDistance
        )
        holder.onBaseBindView(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ExploreRecommendViewHolder {
        initMarginParams(parent)
        return ExploreRecommendViewHolder(parent, R.layout.layout_explore_item_small_banner, dateFormats, this)
    }

    private fun initMarginParams(parent: ViewGroup) {
        val context = parent.context
        // Each value is filled only while it is still zero, so later holder creations reuse the
        // cached numbers.
        if (startEndMarginDistance == 0) {
            startEndMarginDistance = context.resources.getDimensionPixelSize(
                com.oplus.community.resources.R.dimen.nova_community_horizontal_margin
            )
        }

        if (middleMarginDistance == 0) {
            // The gap between cards is 16 dp on large layouts and 8 dp otherwise, converted to
            // pixels.
            val offsetMargin = if (parent.context.useLargeLayout) 16f else 8f
            middleMarginDistance = context.dp2px(offsetMargin)
        }

        if (bannerWidth == 0) {
            // For example, a 1080 px screen with a 48 px outer margin and a 24 px gap gives (1080
            // - 48 - 24) / 1.74 = 579.3, which toInt truncates to 579 px.
            bannerWidth = ((context.getScreenWidth() - startEndMarginDistance - middleMarginDistance) / 1.74).toInt()
        }
    }

    inner class ExploreRecommendViewHolder(
        parent: ViewGroup, @LayoutRes layoutResId: Int,
        private var dateFormats: DateFormats,
        private var exploreBannerItemHandler: IExploreBannerItemHandler?
    ) : BaseBindingHolder<ExploreSmallBannerDTO, LayoutExploreItemSmallBannerBinding>(
        parent,
        layoutResId
    ) {
        override fun onBindingView(bean: ExploreSmallBannerDTO) {
            (dataBinding as LayoutExploreItemSmallBannerBinding?)?.setVariable(
                BR.position,
                absoluteAdapterPosition
            )
            (dataBinding as LayoutExploreItemSmallBannerBinding?)?.setVariable(
                BR.data,
                bean
            )
            (dataBinding as LayoutExploreItemSmallBannerBinding?)?.setVariable(
                BR.handler,
                exploreBannerItemHandler
            )
            (dataBinding as LayoutExploreItemSmallBannerBinding?)?.setVariable(
                BR.dateFormats,dateFormats
            )
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun setLayoutParams(
            position: Int,
            size: Int,
            width: Int,
            newDistance: Int,
            oldDistance: Int
        ) {
            // Without a binding, the card keeps its inflated layout params.
            val layout4Root = (dataBinding as LayoutExploreItemSmallBannerBinding?)?.layout_4 ?: return
            // The cast assumes the card's parent supplies margin layout params, and it throws
            // otherwise.
            val layoutParams = (layout4Root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.width = width
            }

            // newDistance is the outer margin and oldDistance the gap. The first card gets the
            // outer margin at its start, the last gets the gap at its start and the outer margin
            // at its end, and middle cards get only the gap. A single card matches the first
            // branch, so it gets no end margin.
            if (position == 0) {
                layoutParams.marginStart = newDistance
                layoutParams.marginEnd = 0
            } else if (position == size - 1) {
                //最后一项，使用margin end
                layoutParams.marginStart = oldDistance
                layoutParams.marginEnd = newDistance
            } else {
                layoutParams.marginStart = oldDistance
                layoutParams.marginEnd = 0
            }
            // Assigning the params back makes the view apply the new width and margins.
            layout4Root.layoutParams = layoutParams

        }
    }

    /**
     * Banner, profile and circle clicks from the layout are forwarded to the outer handler when
     * one is set.
     */
    override fun handleSmallBanner(exploreSmallBannerDTO: ExploreSmallBannerDTO, position: Int) {
        handler?.handleSmallBanner(exploreSmallBannerDTO, position)
    }

    override fun jumpToProfile(userId: Long) {
        handler?.jumpToProfile(userId)
    }

    override fun jumpToCirclePlaza(circle: CircleInfoDTO?, position: Int) {
        handler?.jumpToCirclePlazaPage(circle, position)
    }
}
