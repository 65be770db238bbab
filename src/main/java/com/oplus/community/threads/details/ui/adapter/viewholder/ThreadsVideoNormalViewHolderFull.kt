/*
 * Binds the full-width normal video item. Each bind fills the li symbol from a ThreadVideoItem,
 * sets the preview playback flag, and then requests a fresh layout of the video view.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.model.entity.item.ThreadVideoItem
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemVideoNormalFullBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

class ThreadsVideoNormalViewHolderFull(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemVideoNormalFullBinding>(
        parent,
        LAYOUT_ID,
        handler
    ) {
    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        if (dataBinding != null) {
            (bean.item as? ThreadVideoItem)?.let {
                // Skipped when the item is not a ThreadVideoItem, which leaves the symbol as it
                // was.
                dataBinding?.liSymbol?.setLiInfos(it.liInfos)
            }

            dataBinding?.videoView?.isPlayForPreview = handler.isPreview().not()

            // Re-apply the current margin layout params
            dataBinding?.videoView?.let { videoView ->
                (videoView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Assigning the same params object back goes through setLayoutParams, which
                    // requests a new layout pass.
                    videoView.layoutParams = this
                }
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_video_normal_full
    }
}
