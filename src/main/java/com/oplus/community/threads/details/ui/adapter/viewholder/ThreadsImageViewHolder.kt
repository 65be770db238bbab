/*
 * Shows one image of a rich article with its li symbols, and can make the image quotable through a
 * QuoteHelper. Binding sets the symbols and the image, attaches the quote helper to the media, and
 * runs the base binding last.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.model.entity.Quotable
import com.oplus.community.model.entity.item.ThreadImageItem
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemImageBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.utils.QuoteHelper

/**
 * View holder for showing an image in a rich article.
 */
internal class ThreadsImageViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler,
    val callback: ((Quotable) -> Unit)?,
    val isLoggedIn: (() -> Boolean)? = null
) : ThreadsBaseViewHolder<ThreadsDetailsItemImageBinding>(
    parent, LAYOUT_ID, handler
) {
    /**
     * Null unless both handler.author and callback are non-null; it is built once, when the holder
     * is constructed, and reused for every bind.
     */
    private val quoteHelper: QuoteHelper? = handler.author?.let { author ->
        callback?.let { callback ->
            QuoteHelper(
                parent.context,
                handler,
                author,
                callback,
                isLoggedIn
            )
        }
    }

    companion object {
        val LAYOUT_ID: Int = R.layout.threads_details_item_image
    }

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        dataBinding?.let { binding ->
            (bean.item as? ThreadImageItem)?.also { item ->
                binding.image.doOnScale {
                    // Keeps the motion-photo flag in line with the scaled image by shifting it by
                    // the start padding reported on each scale.
                    binding.flagMotionPhoto.translationX = it.paddingStart.toFloat()
                }
                binding.liSymbol.setLiInfos(item.liInfos)

                // Images with no li infos are centred; when symbols are present they are not.
                binding.image.setImage(
                    image = bean.media?.overrideWidthGears(),
                    scale = item.scaleImage,
                    alignCenter = item.liInfos.isNullOrEmpty(),
                )
            }

            quoteHelper?.apply {
                bean.media?.also {
                    // Runs only when a quote helper exists and the item has media.
                    attachToImageView(binding.image, it)
                }
            }
        }
        super.onBindingView(bean)
    }
}
