/*
 * Shows one text block of a thread and, where possible, lets the user quote from it. The
 * constructor builds an optional QuoteHelper. The init block wires that helper and a cursor reset
 * onto the text view once per holder. Each bind then loads sticker images into that same view.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.oplus.community.model.entity.Quotable
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemTextBinding
import com.oplus.community.sticker.ui.utils.loadStickerImages
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import com.oplus.community.threads.details.ui.utils.QuoteHelper

class ThreadsTextViewHolder(
    parent: ViewGroup,
    handler: RichArticleItemHandler,
    val callback: ((Quotable) -> Unit)?,
    val isLoggedIn: (() -> Boolean)? = null
) : ThreadsBaseViewHolder<ThreadsDetailsItemTextBinding>(
    parent,
    LAYOUT_ID,
    handler
) {

    /**
     * Stays null unless the handler has an author and a callback was given; isLoggedIn is passed
     * on as is and may be null.
     */
    private val quoteHelper: QuoteHelper? = handler.author.let { author ->
        if (author != null && callback != null) {
            QuoteHelper(
                parent.context,
                handler,
                author,
                callback,
                isLoggedIn
            )
        } else {
            null
        }
    }

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        // Runs after the base bind on every bind, since a recycled holder may now show different
        // text.
        dataBinding?.text?.loadStickerImages(bean.text)
    }

    companion object {
        val LAYOUT_ID = R.layout.threads_details_item_text
    }

    /**
     * Runs after quoteHelper is set, because that property is declared earlier in the class.
     */
    init {
        dataBinding?.text?.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Reset the cursor state each time the view is attached
                val textView = v as? TextView
                textView?.isCursorVisible = false
                textView?.isCursorVisible = true
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        quoteHelper?.let { quoteHelper ->
            dataBinding?.text?.let { text ->
                quoteHelper.attachToTextView(text)
            }
        }
    }
}
