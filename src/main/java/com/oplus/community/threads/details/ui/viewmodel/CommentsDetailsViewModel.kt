/*
 * Backs a comment-details screen: it loads one comment and its replies in pages of 20, turns the
 * comment into header, content, footer and divider rows, and keeps a deduplicated reply list for
 * the adapter. initData chooses a loading path from whichever of currentComment, commentId/replyId
 * and the article id are set. Each path fills _replyList and may build the comment rows, then
 * rebuilds replyList and publishes a Result. getReplyList then extends the loaded range of pages
 * forward or backward using minPage and maxPage. Likes go through likeFlow, which is collected
 * from construction. initParams is meant to run after commentsParamsSet is assigned and before
 * initData, and the list mutations in the shown code run on Main.
 */
package com.oplus.community.threads.details.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.Permission
import com.oplus.community.common.nav.Event
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.CommentResult
import com.oplus.community.model.entity.item.CommentDetailsDividerItem
import com.oplus.community.model.entity.item.CommentDetailsFooterItem
import com.oplus.community.model.entity.item.CommentDetailsHeaderItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.resources.R
import com.oplus.community.threads.common.DefaultSDKCommonRepository
import com.oplus.community.threads.common.SDKCommonRepository
import com.oplus.community.threads.common.SDKLikeUtils
import com.oplus.community.threads.common.entity.CommentsParamsSet
import com.oplus.community.threads.common.entity.SDKLikeDto
import com.oplus.community.threads.common.entity.modifyLikeInfoByComment
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsContentItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsDividerItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsFooterItemUiModel
import com.oplus.community.threads.details.entity.uimodel.CommentDetailsHeaderItemUiModel
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.repository.DefaultThreadsDetailsRepository
import com.oplus.community.threads.details.repository.ThreadsDetailsRepository
import com.oplus.community.threads.details.ui.adapter.CommentDetailItemListAdapter
import com.oplus.community.threads.details.ui.adapter.ReplyItemListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentsDetailsViewModel : ViewModel() {
    private val repository: ThreadsDetailsRepository = DefaultThreadsDetailsRepository()
    private val commonRepository: SDKCommonRepository = DefaultSDKCommonRepository()

    /**
     * Setting this posts an eventUpdateData event, so it also fires when currentComment is set,
     * since that setter writes commentId.
     */
    var commentId: Long? = null
        set(value) {
            field = value
            _eventUpdateData.postValue(Event(Unit))
        }

    /**
     * Also written by the circleArticle setter and, when still null, by the currentComment setter,
     * so those writes fire the same event.
     */
    var articleId: Long? = null
        set(value) {
            field = value
            _eventUpdateData.postValue(Event(Unit))
        }

    // The circleArticle object being operated on
    var circleArticle: CircleArticle? = null
        set(value) {
            field = value
            // A null article clears articleId, and that clear also fires eventUpdateData.
            articleId = value?.id
        }

    //需要定位的回复 id
    var replyId: Long? = null

    // The CommentDTO object being operated on
    var currentComment: CommentDTO? = null
        set(value) {
            field = value
            // Only fills articleId from the comment when it is still unknown, so an article id set
            // earlier wins; commentId always follows the comment, and a null comment clears it.
            if (articleId == null) {
                articleId = value?.articleId
            }
            commentId = value?.id
        }

    // Permissions for this Threads Details
    var permission: Permission? = null
    /**
     * Starts as true and is then overwritten by the server response or by initParams.
     */
    var canComment = true

    private val _eventUpdateData = MutableLiveData<Event<Unit>>()
    val eventUpdateData: LiveData<Event<Unit>> = _eventUpdateData

    private val _likeResult = MutableLiveData<CommentDTO>()
    val likeResult: LiveData<CommentDTO> = _likeResult
    /**
     * Holds the latest like request; SDKLikeUtils.like pushes requests into it and the collector
     * started in init consumes them.
     */
    private val likeFlow = MutableStateFlow<SDKLikeDto?>(null)

    init {
        // The collection is tied to viewModelScope, so it ends when the ViewModel is cleared.
        SDKLikeUtils.collectLike(viewModelScope, likeFlow, commonRepository)
    }

    /**
     * Rows for the comment itself; commentDetailItemList refers to this same list object, so
     * changes made through this field show through it.
     */
    internal var _commentDetailItemList = mutableListOf<ThreadDetailsItemUiModel>()
    var commentDetailItemList: List<ThreadDetailsItemUiModel> = _commentDetailItemList

    /**
     * Deduplicated snapshot rebuilt by generateNewReplyItemList; _replyList is the raw accumulator
     * and can hold the same reply twice when loaded pages overlap.
     */
    var replyList: List<CommentDTO> = arrayListOf()
    internal var _replyList: MutableList<CommentDTO> = arrayListOf()
    /**
     * The String is the behaviour (BEHAVIOUR_NEXT or BEHAVIOUR_PREV) that triggered the load, so
     * observers can tell an append from a prepend.
     */
    internal val _replyListResult =
        MutableLiveData<Pair<String, Result<CommonListData<CommentDTO>>>>()
    val replyListResult: LiveData<Pair<String, Result<CommonListData<CommentDTO>>>> =
        _replyListResult

    internal val _initDataLiveData = MutableLiveData<Result<*>>()
    val initDataLiveData: LiveData<Result<*>> = _initDataLiveData

    var fromOutside = false

    //拼接参数
    var commentsParamsSet: CommentsParamsSet? = null

    var actionMethod: IActionMethod? = null

    /**
     * Save min & max page
     * */
    internal var isFirstPage = false

    @JvmField
    internal var isLastPage = false
    /**
     * Lowest and highest loaded reply page; with 0 for both, nothing is loaded yet and the next
     * page is 1.
     */
    internal var minPage = 0
    internal var maxPage = 0

    /**
     * Offline, it posts NETWORK at once; with a null commentId it does nothing and posts no
     * result. Any behaviour other than BEHAVIOUR_NEXT loads the previous page, for example page 2
     * when minPage is 3.
     */
    fun getReplyList(behaviour: String = BEHAVIOUR_NEXT) {
        if (!NetworkStateManager.isNetworkAvailable) {
            _replyListResult.postValue(behaviour to Result.NETWORK)
            return
        }
        commentId?.let { commentId ->
            viewModelScope.launch(Dispatchers.IO) {
                val page = getNextPage(behaviour)
                val replyListResult = getReplyListReal(commentId, page)
                if (replyListResult is Result.Success) {
                    if (behaviour == BEHAVIOUR_NEXT) {
                        addNextReplyPage(replyListResult)
                    } else {
                        addPreReplyPage(replyListResult)
                        // When backward paging reaches page 1, the comment's own rows are built,
                        // because getCommentWithReplies skips them when it starts partway through
                        // the replies.
                        if (minPage == 1) {
                            currentComment?.let { currentComment ->
                                parseComment(currentComment)
                            }
                        }
                    }
                    // Updated after every successful load, including backward loads.
                    isLastPage = replyListResult.data.lastPage == true
                }
                // Posted whether or not the load succeeded, after replyList has been rebuilt.
                sendReplyItemListResult(behaviour to replyListResult)
            }
        }
    }

    /**
     * Runs on Main so the list and page counters change on the same thread that reads them.
     */
    private suspend fun addNextReplyPage(replyListResult: Result.Success<CommonListData<CommentDTO>>) {
        withContext(Dispatchers.Main) {
            maxPage = replyListResult.data.page
            _replyList.addAll(replyListResult.data.list)
        }
    }

    private suspend fun addPreReplyPage(replyListResult: Result.Success<CommonListData<CommentDTO>>) {
        withContext(Dispatchers.Main) {
            minPage = replyListResult.data.page
            // Inserts at index 0 so earlier replies come before the ones already loaded.
            _replyList.addAll(0, replyListResult.data.list)
        }
    }

    /**
     * Page 1 clears the list and resets minPage to 1, for example on refresh; later pages only
     * append and move maxPage.
     */
    internal suspend fun addRepliesOnInitData(
        page: Int,
        getReplyListResult: Result.Success<CommonListData<CommentDTO>>
    ) {
        withContext(Dispatchers.Main) {
            if (page == 1) {
                _replyList.clear()
                minPage = page
            }
            maxPage = page
            isLastPage = getReplyListResult.data.lastPage == true
            _replyList.addAll(getReplyListResult.data.list)
        }
    }

    /**
     * Keeps the first occurrence of each id in order, so ids [5, 7, 5] become [5, 7]. A new list
     * is always assigned.
     */
    internal fun generateNewReplyItemList() {
        replyList = ArrayList<CommentDTO>().apply {
            val hashSet: HashSet<Long> = hashSetOf()
            val commentDTOS = arrayListOf<CommentDTO>().apply {
                _replyList.forEach {
                    if (hashSet.add(it.id)) {
                        add(it)
                    }
                }
            }
            addAll(commentDTOS)
        }
    }

    internal suspend fun getComment(commentId: Long, articleId: Long) =
        repository.getComment(commentId, articleId)

    /**
     * Fetches the comment and the next reply page (page 1 on a fresh ViewModel) concurrently. A
     * failed comment posts its own error. A failed reply page still stores the comment, canComment
     * and permission, then posts the reply error.
     */
    private suspend fun getCommentAndReplies(commentId: Long, articleId: Long) {
        coroutineScope {
            val page = getNextPage()
            val commentTask = async { getComment(commentId, articleId) }
            val replyListTask = async { getReplyListReal(commentId, page) }

            val commentResult = commentTask.await()
            val getReplyListResult = replyListTask.await()

            withContext(Dispatchers.Main) {
                if (commentResult is Result.Success) {
                    currentComment = commentResult.data
                    canComment = commentResult.data.canComment == true
                    permission = Permission.newInstance(commentResult.data.identityType)
                    if (getReplyListResult is Result.Success) {
                        // The comment rows are built only when both requests succeed.
                        parseComment(commentResult.data)
                        addRepliesOnInitData(page, getReplyListResult)
                    }
                    sendCommentAndReplyItemListResult(getReplyListResult)
                } else {
                    sendCommentAndReplyItemListResult(commentResult)
                }
            }
        }
    }

    /**
     * Asks for the comment together with the page of 20 replies around replyId, so the screen can
     * open at that reply.
     */
    private suspend fun getCommentWithReplies(replyId: Long, commentId: Long): Result<CommentDTO> {
        return repository.getCommentWithReplies(
            commentId,
            replyId,
            20
        ).also {
            if (it is Result.Success) {
                withContext(Dispatchers.Main) {
                    _replyList.clear()
                    currentComment = it.data

                    val replyList = it.data.replyList
                    if (replyList != null && replyList.list.isNotEmpty()) {
                        maxPage = replyList.page
                        replyList.updatePageInfo(limit = 20)
                        // Both bounds are set to the returned page, so paging can then move in
                        // either direction from it.
                        minPage = maxPage

                        isLastPage = replyList.lastPage == true
                        // The comment rows are only built here when that page is 1; otherwise
                        // backward paging builds them later.
                        if (minPage == 1) {
                            parseComment(it.data)
                        }

                        _replyList.addAll(replyList.list)
                    }

                    canComment = it.data.canComment == true
                    permission = Permission.newInstance(it.data.identityType)
                    articleId = it.data.articleId
                }
            }

            // Posted for success and failure alike; on failure no state is changed.
            sendCommentAndReplyItemListResult(it)
        }
    }

    /**
     * With minPage 4 and maxPage 6, next yields 7 and prev yields 3.
     */
    private fun getNextPage(behaviour: String = BEHAVIOUR_NEXT): Int {
        return if (behaviour == BEHAVIOUR_NEXT) maxPage + 1 else minPage - 1
    }

    private suspend fun getRepliesOnInitData(
        currentComment: CommentDTO,
        isRefresh: Boolean = false
    ) {
        // A refresh requests page 1, which makes addRepliesOnInitData clear the old replies.
        val page = if (isRefresh) 1 else getNextPage()
        val getReplyListResult = getReplyListReal(currentComment.id, page)
        if (getReplyListResult is Result.Success) {
            parseComment(currentComment)
            addRepliesOnInitData(page, getReplyListResult)
        }
        sendCommentAndReplyItemListResult(getReplyListResult)
    }

    /**
     * Uses the same page size of 20 as getCommentWithReplies.
     */
    internal suspend fun getReplyListReal(commentId: Long, page: Int) =
        repository.getReplyList(commentId, page, 20)

    /**
     * 删除评论时，从详情页面中隐藏
     */
    @SuppressLint("NotifyDataSetChanged")
    fun hideComment(context: Context, updateUi: ((isEmptyComment: Boolean) -> Unit)? = null) {
        // With replies present, it keeps the header and footer, puts a hint text row before the
        // footer and a divider after it, and drops the other rows. The callback gets false. With
        // no replies, the rows are left unchanged and the callback gets true.
        viewModelScope.launch(Dispatchers.Main) {
            if (_replyList.isNotEmpty()) {
                val newList = arrayListOf<ThreadDetailsItemUiModel>()
                _commentDetailItemList.forEach {
                    when (it) {
                        is CommentDetailsHeaderItemUiModel -> {
                            newList.add(it)
                        }
                        is CommentDetailsFooterItemUiModel -> {
                            newList.add(
                                CommentDetailsContentItemUiModel.generateInstance(
                                    ThreadContentItem.generateInstance(textType = 2).apply {
                                        text = SpannableString.valueOf(context.getString(R.string.nova_community_hide_comment_hints))
                                    }
                                )
                            )
                            newList.add(it)
                            newList.add(
                                CommentDetailsDividerItemUiModel.generateInstance(
                                    CommentDetailsDividerItem.generateInstance()
                                )
                            )
                        }
                        else -> {}
                    }
                }
                _commentDetailItemList.clear()
                _commentDetailItemList.addAll(newList)

                updateUi?.invoke(false)
            } else {
                updateUi?.invoke(true)
            }
        }
    }

    /**
     * 删除回复时，从详情页面中隐藏
     */
    fun hideReply(currentComment: CommentDTO, updateUi: (() -> Unit)? = null) {
        // Removes by equality, then rebuilds replyList before the caller refreshes its view.
        viewModelScope.launch(Dispatchers.Main) {
            _replyList.remove(currentComment)
            generateNewReplyItemList()

            updateUi?.invoke()
        }
    }

    /**
     * @参数 isRefresh 为 true 时从第一页重新加载回复
     */
    fun initData(isRefresh: Boolean = false) {
        // Order of precedence: a known comment reloads replies; otherwise commentId plus replyId
        // locates that reply; otherwise a missing comment or article id posts an error; otherwise
        // both requests are made. The properties are copied into locals so the branch and its
        // arguments stay fixed while the coroutine runs.
        viewModelScope.launch(Dispatchers.IO) {
            if (NetworkStateManager.isNetworkAvailable.not()) {
                _initDataLiveData.postValue(Result.NETWORK)
                return@launch
            }
            val currentComment = currentComment
            val commentId = commentId
            // Prefers the id of circleArticle over the stored articleId.
            val articleId = circleArticle?.id ?: articleId
            val replyId = replyId
            if (currentComment != null) {
                getRepliesOnInitData(currentComment, isRefresh)
            } else if (commentId != null && replyId != null) {
                getCommentWithReplies(replyId, commentId)
            } else if (commentId == null || articleId == null) {
                // Error with an empty message when there is not enough to load.
                _initDataLiveData.postValue(Result.Error(Exception("")))
            } else {
                getCommentAndReplies(commentId, articleId)
            }
        }
    }

    /**
     * With a null commentsParamsSet, every field ends up null and canComment false. The thread is
     * set before the comment, so the comment's articleId is only used when the thread is absent.
     */
    fun initParams() {
        circleArticle = commentsParamsSet?.threadsDetails
        articleId = commentsParamsSet?.threadsDetails?.id
        currentComment = commentsParamsSet?.commentDTO
        permission = commentsParamsSet?.permission
        // Falls back to false, unlike the property's default of true.
        canComment = commentsParamsSet?.threadsDetails?.canComment ?: false
    }

    /**
     * Page 1 counts as first by minPage, not by the isFirstPage field.
     */
    fun isFirstPage(): Boolean {
        return minPage == 1
    }

    fun isLastPage(): Boolean {
        return isLastPage
    }

    /**
     * 点赞或取消点赞评论
     */
    @FlowPreview
    fun like(comment: CommentDTO) {
        // -1 is sent when no article id is known.
        val articleId = articleId ?: -1L
        val commentId = comment.id
        val liked = comment.liked
        val likeCount = (comment.activityCount?.likeCount ?: 0).toLong()
        // When the callback reports isLiking as true, the comment is broadcast on the bus.
        // Otherwise its liked state is flipped locally and posted to likeResult.
        SDKLikeDto.generateCommentsLikeDto(articleId, commentId, liked, likeCount) { isLiking, _ ->
            if (isLiking) {
                LiveDataBus.get("event_comment_like_changed").post(comment)
            } else {
                toggleCommentLike(comment)
                _likeResult.postValue(comment)
            }
        }.also {
            it.modifyLikeInfoByComment(articleId to comment)
        }.apply {
            // Hands the dto to SDKLikeUtils.like together with likeFlow, the same flow collected
            // since init.
            SDKLikeUtils.like(this, likeFlow, viewModelScope)
        }
    }

    /**
     * Returns the index the reply had, or -1 when it is absent, so the caller can update that
     * adapter position. This runs on the caller's thread, not in a coroutine.
     */
    fun onReplyDelete(reply: CommentDTO): Int {
        val index = _replyList.indexOf(reply)
        if (index != -1) {
            _replyList.remove(reply)
            generateNewReplyItemList()

            // Only reached when the reply was found, so the current comment is updated once per
            // removed reply.
            currentComment?.removeReply()
        }
        return index
    }

    /**
     * Does nothing when rows already exist, so repeat calls from paging add no duplicates. To
     * rebuild, callers must clear the list first, as updateComment does.
     */
    internal suspend fun parseComment(comment: CommentDTO) {
        if (_commentDetailItemList.isEmpty()) {
            withContext(Dispatchers.IO) {
                // Header, content, footer and divider of the comment
                _commentDetailItemList.add(CommentDetailsHeaderItemUiModel.generateInstance(CommentDetailsHeaderItem.generateInstance(comment)))
                _commentDetailItemList.add(
                    CommentDetailsContentItemUiModel.generateInstance(
                        ThreadContentItem.generateInstance(textType = 2).apply {
                            text = SpannableString.valueOf(comment.content)
                        }
                    )
                )
                _commentDetailItemList.add(CommentDetailsFooterItemUiModel.generateInstance(CommentDetailsFooterItem.generateInstance(comment)))
                _commentDetailItemList.add(
                    CommentDetailsDividerItemUiModel.generateInstance(
                        CommentDetailsDividerItem.generateInstance()
                    )
                )
            }
        }
    }

    /**
     * Rebuilds replyList before setting the value, so observers read the current replies. It
     * assigns value, so it has to run on Main.
     */
    internal suspend fun sendCommentAndReplyItemListResult(result: Result<*>) {
        withContext(Dispatchers.Main) {
            generateNewReplyItemList()
            _initDataLiveData.value = result
        }
    }

    private suspend fun sendReplyItemListResult(result: Pair<String, Result<CommonListData<CommentDTO>>>) {
        withContext(Dispatchers.Main) {
            generateNewReplyItemList()
            _replyListResult.value = result
        }
    }

    /**
     * Flips the liked state of the same object that was passed to like, so the UI holding it sees
     * the change.
     */
    private fun toggleCommentLike(comment: CommentDTO) {
        if (comment.liked) {
            comment.unlike()
        } else {
            comment.like()
        }
    }

    /**
     * Appends at the end; a reply whose id is already loaded is hidden by the deduplication.
     */
    fun addReply(reply: CommentDTO, adapter: ReplyItemListAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            _replyList.add(reply)
            generateNewReplyItemList()

            adapter.setDiffNewData(replyList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteComment(adapter: CommentDetailItemListAdapter, activity: Activity) {
        viewModelScope.launch(Dispatchers.Main) {
            _commentDetailItemList.clear()
            if (_replyList.isNotEmpty()) {
                _commentDetailItemList.add(
                    CommentDetailsContentItemUiModel.generateInstance(
                        ThreadContentItem.generateInstance(textType = 2)
                    )
                )
                _commentDetailItemList.add(
                    CommentDetailsDividerItemUiModel.generateInstance(
                        CommentDetailsDividerItem.generateInstance()
                    )
                )
                adapter.notifyDataSetChanged()
            } else {
                activity.finish()
            }
        }
    }

    fun updateComment(result: CommentResult, updateUI: (List<ThreadDetailsItemUiModel>) -> Unit) {
        // updatedComment is the same object as currentComment, so the edited content and
        // attachments are what parseComment rebuilds from.
        currentComment?.let { updatedComment ->
            with(viewModelScope) {
                launch(Dispatchers.Main) {
                    currentComment?.content = result.content
                    currentComment?.attachmentList = result.attachmentList

                    // Needed because parseComment does nothing while rows exist.
                    _commentDetailItemList.clear()

                    parseComment(updatedComment)
                    updateUI(commentDetailItemList)
                }
            }
        }
    }

    /**
     * 打开当前评论所在的原帖
     */
    fun showOriginalArticle(context: Context?) {
        // Does nothing when either the comment or the context is null.
        currentComment?.let { comment ->
            context?.let { context ->
                RouterUtils.jumpToArticleDetailPage(context, comment.articleId, 0)
            }
        }
    }

    /**
     * getReplyList compares behaviours against BEHAVIOUR_NEXT only, so any other value acts as
     * previous.
     */
    companion object {
        const val BEHAVIOUR_PREV = "prev"
        const val BEHAVIOUR_NEXT = "next"
    }
}
