/*
 * Runs the confirm-then-hide flow for articles, comments and replies. Each non-null value from
 * commonViewModel.onBlockClick opens a confirmation dialog. Its positive button shows a loading
 * dialog, builds a BlockBody and asks the view model to block it. An observer on
 * blockContentResult then toasts, posts a LiveDataBus event for the content type and closes the
 * loading dialog. The helper also observes the owner's lifecycle so that both dialogs are
 * dismissed and released on ON_DESTROY; it is meant to be built once per owner.
 */
package com.oplus.community.common.ui.helper

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.BlockBody
import com.oplus.community.common.entity.ContentType
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.fragment.ConfirmDialogFragment
import com.oplus.community.common.ui.fragment.LoadingDialogFragment
import com.oplus.community.common.utils.showToast
import com.oplus.community.common.utils.toast
import com.oplus.community.data.viewmodel.CommonViewModel
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.resources.R

import kotlinx.coroutines.launch

/**
 * A helper class to show confirmation and loading dialogs and handle the content block.
 */
class BlockContentHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val commonViewModel: CommonViewModel,
    private val fragmentManager: FragmentManager
) : LifecycleEventObserver {

    private var confirmDialog: ConfirmDialogFragment? = null
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * Request counter. Each blockContent call increments it and captures the new value. For
     * example, after two calls the observers hold 1 and 2, blockRequest is 2, and the first
     * observer returns early.
     */
    private var blockRequest = 0

    init {
        lifecycleOwner.lifecycleScope.launch {
            // The collector runs in lifecycleScope, so it is cancelled when the owner is
            // destroyed; null emissions are skipped.
            commonViewModel.onBlockClick.collect {
                if (it != null) {
                    confirm(it)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Show the loading dialog and start content block.
     */
    private fun blockContent(content: Any) {
        if (loadingDialog?.isVisible == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = LoadingDialogFragment().apply {
            show(this@BlockContentHelper.fragmentManager, null)
        }
        val blockBody = getBlockBody(content)
        val request = ++blockRequest
        // A newly attached LiveData observer receives the value already held, so this reference
        // lets that replayed result be skipped.
        val staleResult = commonViewModel.blockContentResult.value
        // Each call adds another observer on blockContentResult; only the latest call handles
        // results, and the value already held before this call is ignored.
        commonViewModel.blockContentResult.observe(lifecycleOwner) {
            // The stale check compares by reference, so a new result object equal in content to
            // the previous one is still handled.
            if (request != blockRequest || it === staleResult) return@observe
            if (it is Result.Success) {
                BaseApp.getInstance().realContext.toast(R.string.nova_community_hidden)
                // update the content locally
                when (blockBody?.type) {
                    ContentType.Article.value -> {
                        // Articles post only their target id, while comments and replies are first
                        // marked hidden and posted as the whole CommentDTO.
                        LiveDataBus.get("event_article_delete_or_block")
                            .post(blockBody.targetId)
                    }

                    ContentType.Comment.value -> {
                        (content as? CommentDTO)?.isHide = true
                        LiveDataBus.get("event_comment_delete_or_block").post(content)
                    }

                    ContentType.Reply.value -> {
                        (content as? CommentDTO)?.isHide = true
                        LiveDataBus.get("event_reply_delete_or_block").post(content)
                    }
                }
            } else if (it is Result.Error) {
                it.showToast()
            }
            // Reached for every result that passes the filter above, whether it is a success, an
            // error or any other Result.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        // If the content is neither a CircleArticle nor a CommentDTO, blockBody is null and no
        // request is sent. The loading dialog then stays open until a later result passes the
        // filter or the owner is destroyed.
        startBlock(blockBody)
    }

    /**
     * Show the confirmation dialog.
     */
    internal fun confirm(content: Any) {
        // Only one confirmation dialog is kept; a visible one is dismissed before its reference is
        // replaced.
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismiss()
        }
        val app = BaseApp.getInstance()
        confirmDialog = ConfirmDialogFragment(
            title = app.getNormalString(R.string.nova_community_menu_hide_content),
            message = app.getNormalString(R.string.hide_content_tips),
            positiveText = app.getNormalString(R.string.nova_community_menu_hide_content),
            positiveAction = { _, _ ->
                blockContent(content)
            },
        ).apply {
            show(this@BlockContentHelper.fragmentManager, null)
        }
    }

    /**
     * Get the block body.
     */
    private fun getBlockBody(content: Any): BlockBody? {
        return when (content) {
            is CircleArticle -> BlockBody(
                ContentType.Article.value,
                content.id
            )

            is CommentDTO -> {
                // isComment selects the Comment type; any other CommentDTO is treated as a Reply.
                BlockBody(
                    if (content.isComment) ContentType.Comment.value else ContentType.Reply.value,
                    content.id
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Start block the content.
     */
    private fun startBlock(blockBody: BlockBody?) {
        blockBody?.let {
            commonViewModel.blockContent(blockBody)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // lifecycleScope is cancelled and LiveData observers are removed by the framework on
        // destroy; this step clears the dialogs and the self-registration.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner.lifecycle.removeObserver(this)
            loadingDialog?.dismiss()
            confirmDialog?.dismiss()
            loadingDialog = null
            confirmDialog = null
        }
    }
}
