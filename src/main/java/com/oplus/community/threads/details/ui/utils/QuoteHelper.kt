/*
 * Lets a reader quote either a text selection or an image from an article through a floating
 * action menu, and passes the result to `callback` as a `Quotable`. Only one target is active at a
 * time. Attaching a text view removes the attached image's long-click listener, and attaching an
 * image clears the text view's selection callback. When either menu is created, the mode is stored
 * and the helper registers itself with `handler`, so `dismiss` can later finish the open menu.
 */
package com.oplus.community.threads.details.ui.utils

import android.content.Context
import android.text.SpannableString
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.ui.generateSelectData
import com.oplus.community.common.utils.toast
import com.oplus.community.data.parse.PrismBridge
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.Quotable
import com.oplus.community.shorts.R
import com.oplus.community.threads.details.handler.RichArticleItemHandler
import kotlin.math.max
import kotlin.math.min

class QuoteHelper(
    val context: Context,
    val handler: RichArticleItemHandler,
    val author: UserInfo,
    val callback: (Quotable) -> Unit,
    val isLoggedIn: (() -> Boolean)? = null
) {
    private var textView: TextView? = null
    private var imagePair: Pair<ImageView, AttachmentInfoDTO>? = null
    private var tempMode: ActionMode? = null

    private val selectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                R.id.action_quote -> {
                    textView?.let { tv ->
                        val (start, end) = with(tv) {
                            // The selection ends can be reversed after a backward drag, and can be
                            // -1 when nothing is selected. `min`/`max` put them in order and
                            // `coerceAtLeast(0)` keeps them non-negative, so start 12 and end 5
                            // become 5..12.
                            val start = min(selectionStart, selectionEnd).coerceAtLeast(0)
                            val end = max(selectionStart, selectionEnd).coerceAtLeast(0)
                            start to end
                        }
                        // Only the plain extraction decides whether the quote is empty. The
                        // converted local form is built only once this text is known to be
                        // non-blank.
                        val content = getSelectData(tv.text, start, end)
                        if (content.isBlank()) {
                            tv.context?.toast(com.oplus.community.resources.R.string.nova_community_quote_empty_content)
                        } else {
                            // This second pass runs `generateSelectData` on the text before
                            // slicing it, so the quote carries both the plain HTML and the local
                            // form.
                            val localContent = getSelectData(tv.text, start, end, true)
                            callback.invoke(TextQuotable(author, content,localContent))
                        }
                    }
                    // The mode is finished even when no text view is attached, so any Quote tap
                    // closes the menu.
                    mode?.finish()
                    true
                }

                else -> false
            }
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_quote, menu)
            // The stored mode lets `dismiss` close this menu from outside the callback.
            register(mode)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            release()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // The Quote item stays hidden unless an `isLoggedIn` lambda was supplied and returns
            // true; a null lambda counts as logged out.
            menu?.findItem(R.id.action_quote)?.let { item ->
                item.isVisible = isLoggedIn?.invoke() ?: false
            }
            // Returning false tells the framework that the menu was not otherwise changed.
            return false
        }
    }

    private val imageActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                R.id.action_quote -> {
                    // With no image attached, the callback is skipped but the menu is still
                    // finished below.
                    imagePair?.let {
                        callback.invoke(
                            ImageQuotable(
                                context,
                                author, it.second
                            )
                        )
                    }
                    mode?.finish()
                    true
                }

                else -> false
            }
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.menu_quote, menu);
            register(mode)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            release()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            menu?.findItem(R.id.action_quote)?.let { item ->
                item.isVisible = isLoggedIn?.invoke() ?: false
            }
            return false
        }
    }

    /**
     * A `SpannableString` is sliced to start..end, trimmed and turned into HTML by
     * `transformText`. Any other `CharSequence` returns its whole text through `toString`, without
     * slicing.
     */
    private fun getSelectData(content: CharSequence?, start: Int, end: Int, isCovertToLocalUrl: Boolean = false): String {
        val data = if (isCovertToLocalUrl) content?.generateSelectData() else content
        return (data as? SpannableString)?.let { transformText(it, start, end) } ?: data.toString()
    }

    private fun register(mode: ActionMode?) {
        tempMode = mode
        handler.registerQuoteHelperCallback(this)
    }

    private fun release() {
        // Only the reference is dropped here, because the mode is already being destroyed. A later
        // `dismiss` then does nothing.
        tempMode = null
    }

    private fun transformText(text: SpannableString, start: Int, end: Int): String? {
        var sequence: CharSequence = text.subSequence(start, end).trim()
        try {
            // Drop leading line breaks, keeping at least one character
            while (sequence.length > 1 && sequence.startsWith("\n")) {
                sequence = sequence.removeRange(0, 1)
            }
        } catch (e: Exception) {
            LogUtils.e("tag", "error", e)
        }
        // A blank result returns an empty string, which makes the caller show the empty-quote
        // toast instead of invoking the callback.
        if (sequence.isBlank()) return ""
        return PrismBridge.textToHtml(sequence)
    }

    fun attachToImageView(imageView: ImageView, attachment: AttachmentInfoDTO) {
        // If the same view is attached with the same attachment, by reference, this returns early,
        // so the listener is not installed again.
        if (imagePair?.first === imageView && imagePair?.second === attachment) return
        textView?.customSelectionActionModeCallback = null
        textView = null
        imagePair = imageView to attachment
        // Returning true consumes the long click, so no other long-click handling runs once the
        // quote menu opens.
        imageView.setOnLongClickListener { anchor -> anchor.startActionMode(imageActionModeCallback, ActionMode.TYPE_FLOATING); true }
    }

    fun attachToTextView(textView: TextView) {
        // Attaching the same text view again changes nothing.
        if (this.textView == textView) return
        this.textView?.customSelectionActionModeCallback = null
        // Clearing the image listener stops a long press on the previous image from opening the
        // quote menu.
        imagePair?.first?.setOnLongClickListener(null)
        imagePair = null
        textView.customSelectionActionModeCallback = selectionActionModeCallback
        this.textView = textView
    }

    /**
     * Finishing the mode makes the framework call `onDestroyActionMode`, which runs `release`.
     * This does nothing when no menu is open.
     */
    fun dismiss() {
        tempMode?.finish()
    }
}
