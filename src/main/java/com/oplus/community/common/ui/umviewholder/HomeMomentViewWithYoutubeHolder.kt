/*
 * Creates the view holder for moment posts that carry a YouTube video. The player view from the
 * inflated layout is wrapped in a YoutubePlayerHelper tied to the lifecycle owner and the
 * handler's video listener. Each bind first runs the base binding and then gives the helper the
 * article's media list.
 */
package com.oplus.community.common.ui.umviewholder

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.ui.BR
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.base.HomeUiModelBaseViewHolder
import com.oplus.community.common.ui.circle.IThreadsActionHandler
import com.oplus.community.common.ui.databinding.LayoutCircleThreadMomentItemWithYoutubeBinding
import com.oplus.community.common.ui.helper.YoutubePlayerHelper
import com.oplus.community.model.entity.CircleArticle

class HomeMomentViewWithYoutubeHolder(
    parent: ViewGroup,
    handlerI: IThreadsActionHandler,
    dateFormats: DateFormats,
    val owner: LifecycleOwner
) : HomeUiModelBaseViewHolder<LayoutCircleThreadMomentItemWithYoutubeBinding>(
    parent,
    R.layout.layout_circle_thread_moment_item_with_youtube, handlerI
) {
    /**
     * This is set in init, so every bind after construction can use it.
     */
    private lateinit var youtubePlayerHelper: YoutubePlayerHelper
    init {
        (dataBinding as LayoutCircleThreadMomentItemWithYoutubeBinding).itemVideo.youtubePlayerView.apply {
            youtubePlayerHelper = YoutubePlayerHelper(this, owner, handlerI.videoActionListener)
        }
        dataBinding?.dateFormats = dateFormats
    }

    override fun onBindingView(bean: HomeThreadsPageUiModel<*>) {
        super.onBindingView(bean)
        dataBinding?.setVariable(BR.owner, owner)
        // When the bound data is not a CircleArticle, the helper receives null.
        youtubePlayerHelper.handleVideoLinkForList((bean.data as? CircleArticle)?.mediaList)
    }
}
