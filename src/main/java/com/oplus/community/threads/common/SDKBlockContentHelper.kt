/*
 * Drives hiding an article, comment or reply. A non-null value from the view model's onBlockClick
 * opens a confirm dialog, and confirming shows a loading dialog and asks the view model to block
 * the mapped BlockBody. The answer on blockContentResult shows a toast, marks comments hidden and
 * posts a LiveDataBus event per content type. The helper holds both dialogs and a request counter
 * as state. It registers itself as a lifecycle observer and, on ON_DESTROY, dismisses and drops
 * both dialogs.
 */
package com.oplus.community.threads.common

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
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.resources.R
import kotlinx.coroutines.launch

class SDKBlockContentHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val commonViewModel: SDKCommonViewModel,
    private val fragmentManager: FragmentManager
) : LifecycleEventObserver {

    private var loadingDialog: LoadingDialogFragment? = null
    private var confirmDialog: ConfirmDialogFragment? = null
    /**
     * Raised on each block; observers compare their captured copy against it, so only the newest
     * observer acts.
     */
    private var blockRequest = 0

    init {
        lifecycleOwner.lifecycleScope.launch {
            // Collected in lifecycleScope, so collection ends with the owner; null emissions are
            // ignored.
            commonViewModel.onBlockClick.collect {
                it?.let { obj ->
                    confirm(obj)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun blockContent(content: Any?) {
        // Any visible loading dialog is replaced, so only one is tracked at a time.
        if (loadingDialog?.isVisible == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = LoadingDialogFragment()
        loadingDialog?.show(fragmentManager, null)
        // Null for content that is neither CircleArticle nor CommentDTO, in which case startBlock
        // sends no request.
        val blockBody = getBlockBody(content)
        // A new observer is added on every block; only the latest one reacts, and only to results
        // newer than the value already held when it was added.
        val request = ++blockRequest
        // Captured so that the current value LiveData replays on observe is skipped by identity.
        val cachedResult = commonViewModel.blockContentResult.value
        commonViewModel.blockContentResult.observe(lifecycleOwner) { result ->
            if (request != blockRequest || result === cachedResult) return@observe
            if (result is Result.Success) {
                BaseApp.getInstance().realContext.toast(R.string.nova_community_hidden)
                // Articles post only the target id, while comments and replies post the CommentDTO
                // itself.
                when (blockBody?.type) {
                    ContentType.Article.value -> LiveDataBus.get("event_article_delete_or_block")
                            .post(blockBody.targetId)

                    ContentType.Comment.value -> {
                        (content as? CommentDTO)?.isHide = true
                        LiveDataBus.get("event_comment_delete_or_block").post(content!!)
                    }

                    ContentType.Reply.value -> {
                        (content as? CommentDTO)?.isHide = true
                        LiveDataBus.get("event_reply_delete_or_block").post(content!!)
                    }
                }
            } else if (result is Result.Error) {
                result.showToast()
            }
            // Reached for success, error and any other result, so the loading dialog always closes
            // once a new result arrives.
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        startBlock(blockBody)
    }

    private fun startBlock(blockBody: BlockBody?) {
        blockBody?.let {
            commonViewModel.blockContent(it)
        }
    }

    private fun getBlockBody(content: Any?): BlockBody? {
        if (content is CircleArticle) {
            return BlockBody(ContentType.Article.value, content.id)
        } else if (content is CommentDTO) {
            // isComment chooses Comment or Reply; both use the DTO's id as the target.
            val type = if (content.isComment) ContentType.Comment else ContentType.Reply
            return BlockBody(type.value, content.id)
        }
        return null
    }

    private fun confirm(content: Any?) {
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismiss()
        }
        // The hide-content string serves as both title and confirm label; the confirm callback
        // blocks this same content, and no second callback is given.
        confirmDialog = ConfirmDialogFragment(BaseApp.getInstance().getNormalString(R.string.nova_community_menu_hide_content),
            BaseApp.getInstance().getNormalString(R.string.hide_content_tips),
            BaseApp.getInstance().getNormalString(R.string.nova_community_menu_hide_content),
            { _, _ ->
                blockContent(content)
            },
            null
        )
        confirmDialog?.show(fragmentManager, null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregisters itself, so later lifecycle events no longer reach this helper.
            lifecycleOwner.lifecycle.removeObserver(this)
            loadingDialog?.dismiss()
            confirmDialog?.dismiss()
            loadingDialog = null
            confirmDialog = null
        }
    }
}
