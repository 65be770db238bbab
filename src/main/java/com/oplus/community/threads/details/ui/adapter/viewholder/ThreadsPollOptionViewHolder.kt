/*
 * Binds one option of a poll. It decides whether tapping the option may open the vote dialog, and
 * sets the row's activated state and the enabled state of its radio icon and text. These flags
 * come from the poll state and from this option's own vote, mapped by getPollStatePair. The poll
 * state and option are also handed to the layout as binding variables.
 */
package com.oplus.community.threads.details.ui.adapter.viewholder

import android.view.ViewGroup
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.model.entity.PollState
import com.oplus.community.model.entity.item.ThreadDetailsPollOptionItem
import com.oplus.community.shorts.BR
import com.oplus.community.shorts.R
import com.oplus.community.shorts.databinding.ThreadsDetailsItemPollOptionBinding
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.handler.RichArticleItemHandler

internal class ThreadsPollOptionViewHolder(parent: ViewGroup, handler: RichArticleItemHandler) :
    ThreadsBaseViewHolder<ThreadsDetailsItemPollOptionBinding>(parent, LAYOUT_ID, handler) {

    companion object {
        val LAYOUT_ID: Int = R.layout.threads_details_item_poll_option
    }

    override fun onBindingView(bean: ThreadDetailsItemUiModel) {
        super.onBindingView(bean)
        (bean.item as? ThreadDetailsPollOptionItem)?.also { item ->
            val pollState = item.pollState
            val pollOption = item.pollOption
            // Authors, users who already voted, and stopped polls get no tap action. The listener
            // is cleared and clickable is reset so that a recycled holder does not keep a listener
            // from an earlier bind.
            if (pollState.author || pollState.voted || pollState.stopped) {
                dataBinding?.root?.setOnClickListener(null)
                dataBinding?.root?.isClickable = false
            } else {
                dataBinding?.root?.setOnClickListener {
                    // The vote dialog is shown only when RouterUtils.jumpToLoginVerify() returns
                    // false.
                    if (!RouterUtils.jumpToLoginVerify()) {
                        handler.showVoteDialogForPoll(pollState, pollOption)
                    }
                }
            }
            val (checkable, active) = getPollStatePair(pollState, pollOption.voted)
            val (enableIcon, enableText) = active
            dataBinding?.root?.isActivated = checkable
            dataBinding?.radioIcon?.isEnabled = enableIcon
            dataBinding?.text?.isEnabled = enableText
            dataBinding?.setVariable(BR.pollState, pollState)
            dataBinding?.setVariable(BR.pollOption, pollOption)
        }
    }

    /**
     * Returns (activated, (icon enabled, text enabled)) for an option.
     */
    private fun getPollStatePair(
        pollState: PollState,
        voted: Boolean
    ): Pair<Boolean, Pair<Boolean, Boolean>> {
        // Example: in a running poll the user voted in, the chosen option gives true to (true to
        // true) and every other option gives false to (false to true), so only its text stays
        // enabled. Authors always get all false. In a stopped poll, only the option the user voted
        // for stays activated.
        return if (pollState.author) {
            // author
            false to (false to false)
        } else {
            if (pollState.stopped) {
                // stopped
                if (pollState.voted) {
                    // && voted
                    voted to (false to false)
                } else {
                    // && !voted
                    false to (false to false)
                }
            } else {
                // !stopped
                if (pollState.voted) {
                    // voted
                    if (voted) {
                        // && this is the result
                        true to (true to true)
                    } else {
                        // && this is not the result
                        false to (false to true)
                    }
                } else {
                    // !voted
                    false to (true to true)
                }
            }
        }
    }
}
