package com.oplus.community.threads.details.handler

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.analytics.ScreenName
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.IFollowUserCallback
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.entity.video.IVideoActionListener
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.result.Result
import com.oplus.community.model.entity.AttachmentPickerHandler
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.IQuoteHandler
import com.oplus.community.model.entity.PollOption
import com.oplus.community.model.entity.PollState
import com.oplus.community.threads.details.entity.ICommentsHeadLineHandler
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.ui.adapter.ConversationElement
import com.oplus.community.threads.details.ui.utils.QuoteHelper

/**
 * Interface for interactions related to a rich article item.
 */
interface RichArticleItemHandler : IFollowUserCallback, IQuoteHandler, ScreenName,
    ICommentsHeadLineHandler, IActionMethod {

    /**
     * The comment associated with the rich article item, if available.
     *
     * @return The associated comment, or null if none.
     */
    val comment: CommentDTO?
        get() = null

    /**
     * The author of the rich article item.
     *
     * @return The user information of the author.
     */
    val author: UserInfo?

    /**
     * The current time.
     *
     * @return The current time as a long.
     */
    val currentTime: Long

    /**
     * The format of the current time.
     *
     * @return The date formatting options for the current time.
     */
    val currentTimeFormats: DateFormats

    val lifecycleOwner: LifecycleOwner

    /**
     * Defaults to false, so implementers are treated as live, non-preview screens unless they
     * override this.
     */
    fun isPreview(): Boolean = false

    /**
     * Change the target comment.
     *
     * @param comment The item need change of the comment list.
     */
    fun changeTargetComment(comment: CommentDTO?)

    /**
     * Like the comment.
     */
    fun likeComment() {}

    /**
     * View the details of the comment.
     *
     * @param comment The item need click comment details.
     */
    fun viewCommentDetails(comment: CommentDTO?) {}

    fun onClickCircleEntrance(circleInfo: CircleInfoDTO?) {}

    fun gotoCircleDetail(circleInfo: CircleInfoDTO?) {}

    /**
     * Show the comment panel.
     */
    fun showCommentPanel() {}

    /**
     * Defaults to false; only implementers that are opened from outside the usual flow need to
     * return true.
     */
    fun isFromOutside(): Boolean = false

    /**
     * Defaults to false, so no author marker is shown on comments unless an implementer decides
     * per comment.
     */
    fun isShowAuthorForComment(comment: CommentDTO?): Boolean = false

    fun gotoComments() {}

    fun like(comment: CommentDTO) {}

    /**
     * Reply to the comment.
     */
    fun replyComment() {}

    fun gotoPublisher() {}

    fun onClickFavorite() {}

    fun onCommentLike(comment: ConversationElement?) {}

    fun viewPollOptionImage(attachmentId: Long?) {}

    /**
     * Null by default, so implementers without video support pass no listener to video items.
     */
    val videoActionListener: IVideoActionListener?
        get() = null

    fun showOriginalArticle() {}

    /**
     * Has no default body, so every implementer must say how a tapped image opens larger.
     */
    fun viewLargerImage(view: View, uiItem: ThreadDetailsItemUiModel)

    fun showVoteDialogForPoll(state: PollState, option: PollOption) {}

    fun showMergedDiscussionTips(view: View) {}

    /**
     * Has no default, so every implementer must supply a picker handler, even if it is null.
     */
    val attachmentPickerHandler: AttachmentPickerHandler?

    fun registerQuoteHelperCallback(quoteHelper: QuoteHelper) {}

    /**
     * The callback gets the result of joining a circle, with a possibly null article on success;
     * the default ignores it.
     */
    fun registerJoinCircleCallback(callback: (Result<CircleArticle?>) -> Unit) {}
}
