/*
 * Holds the comment input state for a thread details screen and sends new, edited and deleted
 * comments through a repository. Screen flags are merged into one VisibilityStatus in LiveData,
 * while the reply target, the underComment fallback and a per-target draft cache decide which
 * CommentData the input box edits. commentOnArticle and editCommentOnArticle build request params,
 * log an analytics event, then call the repository on the IO dispatcher and post Loading followed
 * by a Success or Error to the LiveDataBus channels "event_publish_comment_reply" or
 * "event_edit_comment_reply". The removal methods instead return a fresh LiveData per call.
 * isSending stays true from a send call until its coroutine has handled the outcome.
 */
package com.oplus.community.threads.details.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.ContentType
import com.oplus.community.common.entity.JsCommentInfo
import com.oplus.community.common.entity.Permission
import com.oplus.community.common.entity.RemovePostData
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.entity.has
import com.oplus.community.common.nav.Event
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.PropertyUtils
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.logevent.generateEventParams
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.CommentResult
import com.oplus.community.model.entity.CommentResultSet
import com.oplus.community.model.entity.util.generateOtherParams
import com.oplus.community.threads.details.entity.CommentData
import com.oplus.community.threads.details.entity.convertToCommentResult
import com.oplus.community.threads.details.repository.DefaultThreadsDetailsRepository
import com.oplus.community.threads.details.repository.ThreadsDetailsRepository
import com.oplus.community.threads.details.ui.widget.CommentView
import com.oplus.community.threads.details.utils.InputDataUtils
import com.oplus.community.threads.details.utils.generateCommentParams
import com.oplus.community.threads.details.utils.generateEditCommentParams
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Created through Hilt, which supplies the SavedStateHandle; the shorts SDK flag is the only value
 * read from it.
 */
@HiltViewModel
class ThreadsCommentsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Assigning an article also overwrites articleId with its id, so assigning null clears
     * articleId as well.
     */
    var mArticle: CircleArticle? = null
        set(value) {
            field = value
            articleId = value?.id
        }

    /**
     * The send and edit methods prefer mArticle.articleId, then this field, then -1; it can also
     * be assigned directly when no article object is available.
     */
    var articleId: Long? = null // 在thread details中与mArticle不同，mArticle可能为空，但是Id不会。

    /**
     * The comment a reply goes under when no explicit target is set: commentOnArticle falls back
     * to it, draftTargetComment maps it to the null cache key, and logReplySend picks the
     * post-reply event name when it is non-null.
     */
    var underComment: CommentView.Comment? = null
    var permission: Permission? = null
    var commentContentLimit = -1
    var userInfo: UserInfo? = null
    /**
     * Set to true synchronously by each send or edit call and reset to false inside its coroutine
     * after the outcome is handled; only this class can write it.
     */
    var isSending = false
        private set
    /**
     * True only when the saved state holds Boolean true under key_is_from_shorts_sdk; a missing or
     * null entry yields false. When true, handleCommentPublish skips building a local comment.
     */
    internal val isFromShortsSDK: Boolean = savedStateHandle.get<Boolean?>("key_is_from_shorts_sdk") == true

    /**
     * Created directly rather than injected, so each instance of this view model gets its own
     * repository object.
     */
    private val threadsDetailsRepository: ThreadsDetailsRepository = DefaultThreadsDetailsRepository()

    /** The visibility status of the CommentView. */
    private val _commentViewVisibilityStatus = MutableLiveData<CommentView.VisibilityStatus>()
    /**
     * Read-only view of the visibility flags; each setter below replaces the whole status with a
     * copy that has one field changed.
     */
    val commentViewVisibilityStatus: LiveData<CommentView.VisibilityStatus> = _commentViewVisibilityStatus

    /**
     * Non-null while an existing comment is being edited; it takes priority over drafts in
     * activatedCommentData and is cleared by clearActivatedCommentData or
     * removeEditingCommentData.
     */
    var editingCommentData: CommentData? = null
    /**
     * Drafts keyed by InputDataUtils.getCacheKey of the draft target, so switching reply targets
     * keeps the text typed for each one; entries stay until cleared or the view model is
     * discarded.
     */
    private val mCommentDataCache = mutableMapOf<Long, CommentData>()

    /**
     * Retrieves the data currently active in the UI.
     * During a comment editing mode, it returns the specific editing data.
     * Otherwise, it returns the draft data currently cached in memory.
     *
     * @return The [CommentData] currently being edited or typed.
     */
    val activatedCommentData: CommentData get() {
        // An edit in progress always wins over drafts; otherwise the draft is keyed by
        // draftTargetComment, so each reply target keeps its own text and getOrPut creates an empty
        // entry on first access.
        return editingCommentData ?: mCommentDataCache.getOrPut(
            InputDataUtils.getCacheKey(draftTargetComment),
        ) { CommentData() }
    }

    /** update CommentView */
    private val _updateCommentView = MutableLiveData<Event<Unit>>()
    val updateCommentView: LiveData<Event<Unit>> = _updateCommentView

    /** target comment */
    private val _targetComment = MutableLiveData<CommentView.Comment?>()
    /**
     * Holds the comment the user is replying to; null means no explicit target, in which case
     * sends fall back to underComment.
     */
    val targetComment: LiveData<CommentView.Comment?> = _targetComment

    /** dismiss comment dialog */
    private val _dismissCommentDialog = MutableLiveData<Event<Unit>>()
    val dismissCommentDialog: LiveData<Event<Unit>> = _dismissCommentDialog

    /**
     * The params list from generateEventParams is extended in place with apply, then spread into
     * the vararg with toTypedArray.
     */
    fun logReplyEvent(isCommentDetail: Boolean) {
        SDKLogEventUtils.logEvent(
            "thread_reply_send",
            *mArticle.generateEventParams()
                .apply {
                    add("screen_name" to "ThreadsDetails")
                    add("entry_position" to "ThreadsDetails")
                }.toTypedArray(),
        )
    }

    /**
     * 添加图片
     */
    fun logThreadAddImageEvent(isEdit: Boolean, isCommentDetail: Boolean, comment: CommentView.Comment?) {
        // isEdit picks the edit-flow or reply-flow event name, screen_name depends only on
        // isCommentDetail, and post_id is null when no comment is given.
        val event = if (isEdit) "logEventPostEditAddPic" else "logEventThreadReplyAddPic"
        SDKLogEventUtils.logEvent(
            event,
            *mArticle.generateOtherParams()
                .apply {
                    add(
                        "screen_name" to if (isCommentDetail) {
                            "Post_CommentsDetails"
                        } else {
                            "Circle_CircleDetails"
                        },
                    )
                    add("post_id" to comment?.comId)
                }.toTypedArray(),
        )
    }

    /**
     * 删除图片
     */
    fun logThreadDeleteImageEvent(isEdit: Boolean, isCommentDetail: Boolean, comment: CommentView.Comment?) {
        // Mirrors the add-image logger with the delete event names; for example isEdit=false and
        // isCommentDetail=true logs logEventThreadReplyDeletePic with screen_name
        // Post_CommentsDetails.
        val event = if (isEdit) "logEventPostEditDeletePic" else "logEventThreadReplyDeletePic"
        SDKLogEventUtils.logEvent(
            event,
            *mArticle.generateOtherParams()
                .apply {
                    add(
                        "screen_name" to if (isCommentDetail) {
                            "Post_CommentsDetails"
                        } else {
                            "Circle_CircleDetails"
                        },
                    )
                    add("post_id" to comment?.comId)
                }.toTypedArray(),
        )
    }

    /**
     * 记录编辑帖子弹框中确认和取消按钮
     */
    fun logEditThreadPostEditPopupEvent(isCommentDetail: Boolean, comment: CommentView.Comment?, buttonName: String) {
        // buttonName is passed through as the action param; unlike the image events, the
        // non-detail screen_name here is Circle_ArticleDetails.
        SDKLogEventUtils.logEvent(
            "logEventPostEditPopup",
            *mArticle.generateOtherParams()
                .apply {
                    add(
                        "screen_name" to if (isCommentDetail) {
                            "Post_CommentsDetails"
                        } else {
                            "Circle_ArticleDetails"
                        },
                    )
                    add("post_id" to comment?.comId)
                    add("action" to buttonName)
                }.toTypedArray(),
        )
    }

    /**
     * 发送评论或回复事件日志，根据是否有被评论的对象（underComment）确定事件类型。
     *
     * @param isCommentDetail 标识是否在评论详情页触发该事件，用于确定 screen_name。
     * @param comment 当前被操作的评论对象，若为 null 则 post_id 为空。
     */
    private fun logReplySend(isCommentDetail: Boolean, comment: CommentView.Comment?) {
        // The event choice reads underComment alone; the current targetComment does not affect it.
        val event = if (underComment == null) "logEventThreadReplySend" else "logEventPostReplySend"
        SDKLogEventUtils.logEvent(
            event,
            *mArticle.generateOtherParams()
                .apply {
                    add(
                        "screen_name" to if (isCommentDetail) {
                            "Post_CommentsDetails"
                        } else {
                            "Circle_ArticleDetails"
                        },
                    )
                    add("post_id" to comment?.comId)
                }.toTypedArray(),
        )
    }

    /**
     * Takes the article and post id as arguments instead of reading them from state, so
     * editCommentOnArticle can pass the edited comment's id from its built params.
     */
    private fun logEditThreadPostEditSendEvent(isCommentDetail: Boolean, circleArticle: CircleArticle?, postId: Long?) {
        SDKLogEventUtils.logEvent(
            "logEventPostEditSend",
            *circleArticle.generateOtherParams()
                .apply {
                    add(
                        "screen_name" to if (isCommentDetail) {
                            "Post_CommentsDetails"
                        } else {
                            "Circle_ArticleDetails"
                        },
                    )
                    add("post_id" to postId)
                }.toTypedArray(),
        )
    }

    /**
     * Gets the current target comment.
     *
     * If the target is [underComment], it returns null to indicate the state is reset.
     * Otherwise, it returns the target comment.
     */
    val draftTargetComment: CommentView.Comment? get() {
        // Compared with ==, so a target equal to underComment gets the same null cache key as no
        // target: replying to underComment itself and having no target share one draft.
        val target = targetComment.value
        return if (target == underComment) null else target
    }

    fun setIsLoggedIn(value: Boolean) {
        // Copies the current status with only loggedIn changed; before any status exists, a
        // default VisibilityStatus is built with just this flag set. The setters below follow the
        // same pattern and, since they use setValue, must run on the main thread.
        _commentViewVisibilityStatus.value = _commentViewVisibilityStatus.value?.copy(loggedIn = value)
            ?: CommentView.VisibilityStatus(loggedIn = value)
    }

    fun setAllowComment(value: Boolean) {
        _commentViewVisibilityStatus.value = _commentViewVisibilityStatus.value?.copy(allowComment = value)
            ?: CommentView.VisibilityStatus(allowComment = value)
    }

    fun setIsILiked(value: Boolean) {
        _commentViewVisibilityStatus.value = _commentViewVisibilityStatus.value?.copy(liked = value)
            ?: CommentView.VisibilityStatus(liked = value)
    }

    fun setIsScrolled(value: Boolean) {
        _commentViewVisibilityStatus.value = _commentViewVisibilityStatus.value?.copy(scrolled = value)
            ?: CommentView.VisibilityStatus(scrolled = value)
    }

    fun setIsShowKeyboard(value: Boolean) {
        _commentViewVisibilityStatus.value = _commentViewVisibilityStatus.value?.copy(showKeyboard = value)
            ?: CommentView.VisibilityStatus(showKeyboard = value)
    }

    fun updateCommentView() {
        // postValue lets this be called from a background thread; each call wraps Unit in a new
        // Event instance.
        _updateCommentView.postValue(Event(Unit))
    }

    fun setTargetComment(target: CommentView.Comment?) {
        // Uses setValue, so it must be called on the main thread, and draftTargetComment sees the
        // new target immediately afterwards.
        _targetComment.value = target
    }

    // permission bit for sticking comments
    fun hasStickCommentPermission(): Boolean = permission.has(4096L)

    // permission bit for posting comments
    fun hasPostCommentPermission(): Boolean = permission.has(8796093022208L)

    /**
     * Processes the return result of the comment reply API.
     * The reply API typically returns only the ID. This function is responsible for restoring the
     * complete comment item based on the input parameters and broadcasting it for UI display.
     *
     * @param result The comment result built from the parameters sent to the server.
     * @param isCommentDetail if is comment in comment detail
     */
    private suspend fun handleCommentReply(result: CommentResult, isCommentDetail: Boolean) {
        // A null local build, which happens when there is no login user or no toAuthor, is
        // reported as an error on the publish channel; otherwise the reply is posted with type 2
        // in the CommentResultSet.
        val localBuild = generateLocalReplyForResult(result)
        if (localBuild == null) {
            LiveDataBus.get("event_publish_comment_reply")
                .post(Result.Error(Exception("commentOnArticle reply error")))
        } else {
            LiveDataBus.get("event_publish_comment_reply").post(
                Result.Success(CommentResultSet(isCommentDetail, 2, reply = localBuild)),
            )
        }
    }

    /**
     * Handles the result of a comment publish operation.
     * @param result the comment result
     * @param isCommentDetail if is comment in comment detail
     */
    private suspend fun handleCommentPublish(result: CommentResult, isCommentDetail: Boolean) {
        // From the shorts SDK only a bare Success(Unit) is posted with no local comment, so this
        // channel carries both Unit and CommentResultSet successes.
        if (isFromShortsSDK) {
            LiveDataBus.get("event_publish_comment_reply").post(Result.Success(Unit))
            return
        }

        // Built the same way as in the reply case; a successful build is posted with type 1.
        val localBuild = generateLocalCommentForResult(result)
        if (localBuild == null) {
            LiveDataBus.get("event_publish_comment_reply")
                .post(Result.Error(Exception("commentOnArticle comment error")))
        } else {
            LiveDataBus.get("event_publish_comment_reply").post(
                Result.Success(CommentResultSet(isCommentDetail, 1, comment = localBuild)),
            )
        }
    }

    /**
     * Returns null when no user is logged in or the result has no toAuthor. A missing articleId
     * becomes -1, replyCid is fixed at -1, and createTime is taken from the local clock.
     */
    private suspend fun generateLocalCommentForResult(result: CommentResult): CommentDTO? {
        val ui = BaseApp.getInstance().loginUser ?: return null
        val to = result.toAuthor ?: return null

        val newComment = CommentDTO.breedComment(
            commentId = result.commentId,
            articleId = result.articleId ?: -1L,
            fromAuthor = ui,
            toAuthor = to,
            createTime = System.currentTimeMillis(),
            content = result.content.orEmpty(),
            replyCid = -1L,
            quotable = result.quotable,
            attachmentList = result.attachmentList,
            model = PropertyUtils.getDeviceNameByUserSettings(),
        )
        return newComment
    }

    /**
     * Unlike the comment builder, missing parentId and articleId default to 0 here while a missing
     * replyCid defaults to -1; parentId becomes the reply's commentId and the result's commentId
     * becomes replyId.
     */
    private suspend fun generateLocalReplyForResult(result: CommentResult): CommentDTO? {
        val ui = BaseApp.getInstance().loginUser ?: return null
        val to = result.toAuthor ?: return null

        val newReply = CommentDTO.breedReply(
            replyId = result.commentId,
            commentId = result.parentId ?: 0L,
            articleId = result.articleId ?: 0L,
            fromAuthor = ui,
            toAuthor = to,
            createTime = System.currentTimeMillis(),
            content = result.content.orEmpty(),
            replyCid = result.replyCid ?: -1L,
            attachmentList = result.attachmentList,
            model = PropertyUtils.getDeviceNameByUserSettings(),
        )

        return newReply
    }

    /** comment on article
     *
     * @param isCommentDetail true when invoked from the comment details page
     * @param commentData the comment data
     * @param jsCommentInfo Js info
     */
    fun commentOnArticle(
        isCommentDetail: Boolean,
        commentData: CommentData,
        jsCommentInfo: JsCommentInfo? = null,
    ) {
        // Set before the coroutine starts, so callers checking it right after this call see a send
        // in progress.
        isSending = true

        // The local val shadows the property of the same name; the order is the article's
        // articleId, then the articleId field, then -1.
        val articleId: Long = mArticle?.articleId ?: articleId ?: -1L
        val to = mArticle?.userInfo
        // An explicit target wins; with none set the reply goes under underComment, and with
        // neither the target passed on is null.
        val under = targetComment.value ?: underComment

        val commentParams = generateCommentParams(
            articleId = articleId,
            articleAuthor = to,
            target = under,
            commentData = commentData,
            jsCommentInfo = jsCommentInfo,
        )
        // Logged before the request is made, so the event is recorded even if the send later
        // fails.
        logReplySend(isCommentDetail, commentData.original)

        viewModelScope.launch(Dispatchers.IO) {
            // Listeners get Loading first, then a Success or Error from the branches below, except
            // that a result type other than 1 or 2 posts nothing further.
            LiveDataBus.get("event_publish_comment_reply").post(Result.Loading)

            val result = threadsDetailsRepository.commentOnArticle(commentParams)
            if (result is Result.Success) {
                // The server returns only a new id; a null id becomes -1 and is merged with the
                // sent params to rebuild the comment, then type 2 goes to handleCommentReply and
                // type 1 to handleCommentPublish.
                val convertToCommentResult = commentParams.convertToCommentResult(result.data ?: -1L)
                when (convertToCommentResult.type) {
                    2 -> handleCommentReply(convertToCommentResult, isCommentDetail)
                    1 -> handleCommentPublish(convertToCommentResult, isCommentDetail)
                    else -> Unit
                }
                // Reset in every branch, so isSending is false again once any outcome has been
                // handled.
                isSending = false
                return@launch
            } else if (result is Result.Error) {
                LiveDataBus.get("event_publish_comment_reply").post(Result.Error(result.exception))
                isSending = false
                return@launch
            } else {
                // Covers any other Result, such as Loading, which is reported as a generic error.
                LiveDataBus.get("event_publish_comment_reply")
                    .post(Result.Error(Exception("commentOnArticle error")))
                isSending = false
                return@launch
            }
        }
    }

    fun editCommentOnArticle(isCommentDetail: Boolean, commentData: CommentData) {
        isSending = true
        // Uses the same id fallback order as commentOnArticle.
        val articleId: Long = mArticle?.articleId ?: articleId ?: -1L
        val commentParams = generateEditCommentParams(
            articleId = articleId,
            commentData = commentData,
        )
        // commentParams.id is the id of the comment being edited, as set by
        // generateEditCommentParams.
        logEditThreadPostEditSendEvent(isCommentDetail, mArticle, commentParams.id)
        viewModelScope.launch(Dispatchers.IO) {
            LiveDataBus.get("event_edit_comment_reply").post(Result.Loading)

            val result = threadsDetailsRepository.editCommentOnArticle(commentParams)
            if (result is Result.Success) {
                // The Success carries the sent params converted to a CommentResult, with the
                // returned id or -1 when the server gave none.
                LiveDataBus.get("event_edit_comment_reply")
                    .post(Result.Success(commentParams.convertToCommentResult(result.data ?: -1L)))
                isSending = false
                return@launch
            } else if (result is Result.Error) {
                LiveDataBus.get("event_edit_comment_reply").post(Result.Error(result.exception))
                isSending = false
                return@launch
            } else {
                LiveDataBus.get("event_edit_comment_reply")
                    .post(Result.Error(Exception("editCommentOnArticle error")))
                isSending = false
                return@launch
            }
        }
    }

    fun removeComment(commentId: Long, articleId: Long): LiveData<Result<RemovePostData>> {
        // A new LiveData per call lets each caller observe only its own removal.
        val result = MutableLiveData<Result<RemovePostData>>()
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(
                try {
                    // Loading is posted first; the outer postValue then delivers the final Success
                    // or Error, and any thrown exception becomes Result.Error.
                    result.postValue(Result.Loading)
                    val removeResult = threadsDetailsRepository.removeCommentAndReply(
                        articleId,
                        commentId,
                    )
                    // Any non-Success result maps to a generic error; on success a Comment-type
                    // RemovePostData with result true and the removed id is built, with the last
                    // two positional arguments being null and 0.
                    when (removeResult) {
                        is Result.Success -> Result.Success(
                            RemovePostData(
                                contentType = ContentType.Comment,
                                result = true,
                                id = commentId,
                                null,
                                0,
                            ),
                        )

                        else -> Result.Error(Exception("removeComment error"))
                    }
                } catch (e: Exception) {
                    Result.Error(e)
                },
            )
        }
        return result
    }

    /**
     * Same flow as removeComment, but the parameters come in articleId, replyId order and the
     * Reply-type RemovePostData leaves every field after id at its default.
     */
    fun removeReply(articleId: Long, replyId: Long): LiveData<Result<RemovePostData>> {
        val result = MutableLiveData<Result<RemovePostData>>()
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(
                try {
                    result.postValue(Result.Loading)
                    val removeResult = threadsDetailsRepository.removeCommentAndReply(
                        articleId,
                        replyId,
                    )
                    when (removeResult) {
                        is Result.Success -> Result.Success(
                            RemovePostData(
                                contentType = ContentType.Reply,
                                result = true,
                                id = replyId,
                            ),
                        )

                        else -> Result.Error(Exception("removeComment removeReply"))
                    }
                } catch (e: Exception) {
                    Result.Error(e)
                },
            )
        }
        return result
    }

    fun dismissCommentDialog() {
        // Uses setValue, so it must be called on the main thread.
        _dismissCommentDialog.value = Event(Unit)
    }

    fun clearActivatedCommentData() {
        // While editing, only the editing data is dropped and drafts are kept; otherwise the draft
        // under the current target's cache key is removed, so activatedCommentData later yields a
        // fresh empty CommentData.
        editingCommentData?.let {
            editingCommentData = null
        } ?: run {
            val target = draftTargetComment
            val cacheKey = InputDataUtils.getCacheKey(target)
            mCommentDataCache.remove(cacheKey)
        }
    }

    fun removeEditingCommentData() {
        // Unlike clearActivatedCommentData, this never touches the draft cache.
        editingCommentData = null
    }

    fun modifyCommentForPaste(content: CharSequence?) {
        // Null, empty or content equal to the current text is ignored, so such a paste writes
        // nothing.
        content ?: return
        if (content.isEmpty()) return
        if (content == activatedCommentData.content) return
        // activatedCommentData is read again here and resolves to the same object, since neither
        // editingCommentData nor the cache key changes between the two reads.
        activatedCommentData.content = content
    }

    /**
     * If the active comment data has no content, set targetComment value to null.
     */
    fun resetTarget() {
        // The target is cleared only when the active data has no content, so a reply with typed
        // text keeps its target; reading activatedCommentData may create an empty draft entry for
        // the current target.
        if (!activatedCommentData.hasContent) {
            setTargetComment(null)
        }
    }
}
