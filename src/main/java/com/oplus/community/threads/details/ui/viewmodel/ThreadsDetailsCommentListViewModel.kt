/*
 * Backs a thread's comment section: it fetches pages of top-level comments in the chosen sort
 * order, keeps them in originCommentList, and flattens them into conversationElementList for
 * CommentAdapter, as each comment, then its replies, then an optional show-all row. Fetch outcomes
 * reach the UI through commentListResult. Local edits (posting, deleting, hiding, editing and
 * liking) mutate originCommentList or the shown elements and then push to the adapter directly.
 * List mutations and rebuilds run on the Main dispatcher, while network fetches run on IO and
 * switch back to Main to merge. Like requests go to SDKLikeUtils through likeFlow, which init
 * hands to collectLike once.
 */
package com.oplus.community.threads.details.ui.viewmodel

import android.content.Context
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.nav.Event
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.datastore.DataStore
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.AttachmentQuotable
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.Quotable
import com.oplus.community.resources.R
import com.oplus.community.threads.common.DefaultSDKCommonRepository
import com.oplus.community.threads.common.SDKCommonRepository
import com.oplus.community.threads.common.SDKLikeUtils
import com.oplus.community.threads.common.entity.SDKLikeDto
import com.oplus.community.threads.common.entity.modifyLikeInfoByComment
import com.oplus.community.threads.details.entity.CommentListParams
import com.oplus.community.threads.details.entity.SortType
import com.oplus.community.threads.details.repository.DefaultThreadsDetailsRepository
import com.oplus.community.threads.details.repository.ThreadsDetailsRepository
import com.oplus.community.threads.details.ui.adapter.CommentAdapter
import com.oplus.community.threads.details.ui.adapter.ConversationElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class ThreadsDetailsCommentListViewModel : ViewModel() {
    private val threadsDetailsRepository: ThreadsDetailsRepository = DefaultThreadsDetailsRepository()
    private val commonRepository: SDKCommonRepository = DefaultSDKCommonRepository()

    /**
     * Title of the sort last picked in loadSortCommentList, taken from the localized string; null
     * until then.
     */
    var currentSortName: String? = null
    /**
     * Sort used by the most recent fetch; once set, it overrides the stored preference in
     * getRealSortTypeForComment.
     */
    private var currentSortType: SortType? = null

    /**
     * Bindable total comment count; the decrease helper clamps it at zero.
     */
    val commentCount = ObservableLong(0)
    val refreshState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Stays -1 until the caller sets it; every fetch and like request sends it unchanged.
     */
    var articleId: Long = -1

    /**
     * Last page number that returned at least one comment; load-more asks for page + 1.
     */
    private var page = 1

    /**
     * Each rebuild assigns a new list here rather than clearing this one, so a reference taken
     * earlier keeps the old rows.
     */
    var conversationElementList = mutableListOf<ConversationElement>()
    /**
     * Top-level comments in received order, the source that every rebuild flattens; replies live
     * inside each comment.
     */
    private val originCommentList = mutableListOf<CommentDTO>()

    /**
     * The Boolean is the request's isRefresh flag, so observers can tell a reload from an appended
     * page.
     */
    private val _commentListResult = MutableLiveData<Pair<Boolean,Result<CommonListData<CommentDTO>>>>()
    val commentListResult: LiveData<Pair<Boolean,Result<CommonListData<CommentDTO>>>> = _commentListResult

    private val likeFlow = MutableStateFlow<SDKLikeDto?>(null)

    init {
        // Runs once per ViewModel with viewModelScope; onCommentLike later feeds the same
        // likeFlow.
        SDKLikeUtils.collectLike(viewModelScope,likeFlow,commonRepository)
    }

    private fun getCommentList(isRefresh: Boolean,sortType: SortType){
        // When offline, it reports NETWORK with the refresh flag and fetches nothing, so page and
        // both lists stay untouched.
        if (!NetworkStateManager.isNetworkAvailable){
            _commentListResult.postValue(Pair(isRefresh,Result.NETWORK))
            return
        }
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        _commentListResult.postValue(Pair(isRefresh,Result.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            val isReFresh = isRefresh
            // Example: with page = 3, a refresh asks for page 1 and load-more asks for page 4.
            val startPage = if (isReFresh) 1 else page + 1
            val pageList = getCommentListByType(articleId,startPage,sortType)
            // Merging happens on Main, where the other list mutations run, so originCommentList is
            // not changed from two threads.
            withContext(Dispatchers.Main) {
                updateCommentList(isReFresh,pageList,startPage)
            }
            // Posted only after the merge has finished, so observers reading
            // conversationElementList get the rebuilt rows.
            _commentListResult.postValue(Pair(isReFresh,pageList))
        }
    }

    private fun dataProcessing(){
        // Rebuilds from scratch; with no comments, the result is an empty list.
        conversationElementList = mutableListOf()
        if (originCommentList.isEmpty()) return
        // distinctBy keeps the first comment with each id, so a comment repeated across pages
        // shows once.
        originCommentList.distinctBy { it.id }.forEach { comment ->
            conversationElementList.add(ConversationElement.Comment(comment))
            comment.replyList?.list?.forEach {
                conversationElementList.add(ConversationElement.Reply(it))
            }
            // The show-all row goes after the comment's inline replies, only when
            // isOverLimitForReply holds.
            if (comment.isOverLimitForReply()) {
                conversationElementList.add(ConversationElement.ShowAllButton(comment))
            }
        }
        conversationElementList.distinctBy { it.data.id }
    }

    /**
     * Processes the comment list for the "hide comment" operation.
     *
     * @param currentComment The comment to be hidden.
     * @param hints The hint text to replace the comment content.
     * @return Boolean indicating if the original comment still exists in the list.
     */

    private fun dataProcessingForHideComment(
        currentComment: CommentDTO? = null,
        hints: String? = null,
    ): Boolean {
        // Ends true only when the matched comment still has replies and is kept with the hints
        // text.
        var isCommentForHidding = false
        var target: CommentDTO? = null
        conversationElementList = mutableListOf()
        if (originCommentList.isEmpty()) return isCommentForHidding
        // Iterates a separate de-duplicated list, so replacing an entry of originCommentList
        // inside the loop does not disturb the iteration.
        val processingCommentList = originCommentList.distinctBy { it.id }
        processingCommentList.forEach { originComment ->
            if (currentComment != null && currentComment.isReply && (originComment.replyListForComment as? MutableList<CommentDTO>)?.remove(currentComment) == true)
                // A hidden reply is dropped from its parent only when the parent's list is
                // mutable, and the reply count falls only if the removal succeeded; the parent is
                // then emitted below without it.
                originComment.decrementReplyCount()

            /*
             * add comment and reply
             * 1. If the comment is the same as the current comment, and the reply list is not empty, add the comment with the hint
             * 2. If the comment is the same as the current comment, and the reply list is empty, remove the comment
             * 3. Otherwise add the comment, unless it already shows the hint and has no replies
             */
            if (currentComment != null && originComment.id == currentComment.id) {
                // get reply list from comment
                val replyListForCurrentComment = originComment.replyListForComment

                // handle scenario when the hiding comment has replies
                if (!replyListForCurrentComment.isNullOrEmpty()) {
                    isCommentForHidding = true
                    // If the comment has replies, change the comment content to hints, and remain in the list
                    val newCommentForDisplay = originComment.copy()
                    newCommentForDisplay.content = hints
                    // The copy replaces the stored comment, so later rebuilds keep the hints, while
                    // the shown row, which still holds the old object, is diffed as changed.
                    originCommentList[originCommentList.indexOf(originComment)] = newCommentForDisplay

                    // add comment with the hints
                    conversationElementList.add(ConversationElement.Comment(newCommentForDisplay))
                    // it later no need to remove it from the comment list
                } else target = originComment
            } else if (!(originComment.content == hints && originComment.replyListForComment.isNullOrEmpty())) conversationElementList.add(
                ConversationElement.Comment(
                    originComment,
                ),
            )

            // add all replies for current comment
            originComment.replyListForComment?.forEach {
                // Replies are read from the stored object even when a copy with the hints was
                // emitted, so they stay visible under the hints row.
                conversationElementList.add(ConversationElement.Reply(it))
            }

            // check if current comment is over the reply limit and add show all button
            if (originComment.isOverLimitForReply()) {
                conversationElementList.add(ConversationElement.ShowAllButton(originComment))
            }
        }

        // remove the comment for hiding if it has no replies after hiding comment
        target?.let { originCommentList.remove(it) }
        conversationElementList.distinctBy { it.data.id }
        // Example: hiding a comment with two replies returns true and keeps both replies under the
        // hints row; hiding one with no replies returns false and drops it from originCommentList.
        return isCommentForHidding
    }

    private suspend fun getCommentListByType(articleId: Long, page: Int, sortType: SortType): Result<CommonListData<CommentDTO>> {
        // Recorded before the request is made, so the sort sticks even if the request fails; this
        // runs on the IO coroutine.
        currentSortType = sortType
        // Any type other than new or old, including an empty one, is served as hot.
        return when (sortType.type) {
            "hot" -> getCommentListForHot(articleId, page)
            "new" -> getCommentListForLatest(articleId, page)
            "old" -> getCommentListForEarliest(articleId, page)
            else -> getCommentListForHot(articleId, page)
        }
    }

    private suspend fun getCommentListForEarliest(articleId: Long, page: Int): Result<CommonListData<CommentDTO>> {
        // Exceptions from the repository become Result.Error, here and in the two sibling
        // fetchers, so the caller always gets a Result.
        return try {
            val params = CommentListParams(articleId, page)
            threadsDetailsRepository.getCommentListForEarliest(params)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private suspend fun getCommentListForHot(articleId: Long, page: Int): Result<CommonListData<CommentDTO>> {
        return try {
            val params = CommentListParams(articleId, page)
            threadsDetailsRepository.getCommentListForHot(params)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private suspend fun getCommentListForLatest(articleId: Long, page: Int): Result<CommonListData<CommentDTO>> {
        return try {
            val params = CommentListParams(articleId, page)
            threadsDetailsRepository.getCommentListForLatest(params)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private fun getSortEntity(context: Context, type: String): SortType {
        // An unknown type yields an empty title but keeps the type string as given.
        val sortTitle = when (type) {
            "hot" -> context.getString(R.string.nova_community_sort_by_heat)
            "new" -> context.getString(R.string.nova_community_sort_by_default)
            "old" -> context.getString(R.string.nova_community_sort_by_time)
            else -> ""
        }
        return SortType(type, sortTitle)
    }

    /**
     * Saved sort preference under the same key that loadSortCommentList writes, falling back to
     * hot.
     */
    private fun getSortTypeKeyForComment(): String = DataStore.get("key_comment_switch", "hot")

    private fun toggleCommentLike(comment: CommentDTO){
        // Flips only the local like state; no request is sent here.
        if (comment.liked) comment.unlike() else comment.like()
    }

    private fun updateAdapter(adapter: CommentAdapter){
        // Rebuild and diff both run in one Main coroutine, queued after any earlier Main coroutine
        // such as the insert in onCommentSuccess.
        viewModelScope.launch(Dispatchers.Main) {
            dataProcessing()
            adapter.setDiffNewData(conversationElementList)
        }
    }

    private fun updateCommentList(isReFresh: Boolean, pageCommentResult: Result<CommonListData<CommentDTO>>, startPage: Int) {
        // A refresh clears the old comments even when the new request failed.
        if (isReFresh) originCommentList.apply {
            clear()
        }
        // A failed result leaves originCommentList and page as they are, apart from the refresh
        // clear, and skips the rebuild.
        if (pageCommentResult is Result.Success) {
            pageCommentResult.data.list.let {
                // An empty page does not advance page: with page = 3, an empty page 4 leaves page
                // at 3, so the next load-more asks for 4 again.
                if (it.isNotEmpty()) {
                    page = startPage
                    originCommentList.addAll(it)
                }
            }
            dataProcessing()
        }
    }

    fun commentCountDecrease(count: Int = 1) {
        // Example: a count of 5 decreased by 7 gives 0, not -2.
        commentCount.set(maxOf(commentCount.get() - count, 0L))
    }

    fun commentCountIncrease(count: Int = 1) {
        commentCount.set(commentCount.get() + count)
    }

    fun deleteComment(context: Context,comment: CommentDTO,adapter: CommentAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            var target: Pair<CommentDTO, Int>? = null
            // Looks up by id to learn the position; the removal below then matches by the passed
            // object.
            for (i in 0 until originCommentList.size) {
                val commentDTO = originCommentList[i]
                if (comment.id == commentDTO.id) {
                    target = Pair(commentDTO, i)
                    break
                }
            }
            target?.apply {
                originCommentList.remove(comment)
                // The reply check uses the stored comment, not the passed one.
                if (first.replyList?.list?.isNotEmpty() == true) {
                    // A comment with replies is replaced, at its old index, by a copy of the
                    // passed comment whose content is the deleted-comment text, so its replies
                    // keep a parent row.
                    val newComment = comment.copy()
                    newComment.content = context.getString(R.string.nova_community_comment_deleted)
                    originCommentList.add(second, newComment)
                }
                // Runs only when a matching id was found; otherwise nothing is rebuilt.
                updateAdapter(adapter)
            }
        }
    }

    fun deleteReply(replyId: Long, commentId: Long, adapter: CommentAdapter) {
        viewModelScope.launch(Dispatchers.Main) {
            val parent = originCommentList.firstOrNull {
                it.id == commentId
            }
            val reply = parent?.replyList?.list?.firstOrNull { it.id == replyId }

            if (reply != null) {
                // Removal needs the reply list to be a MutableList; the count drops only when
                // removal succeeded and activityCount is present.
                if ((parent?.replyList?.list as? MutableList<CommentDTO>)?.remove(reply) == true) {
                    parent.activityCount?.let { it.replyCount -= 1 }
                }
            }
            // Rebuilds even when the reply was not found.
            updateAdapter(adapter)
        }
    }

    /**
     * Precedence: the sort of the last fetch, then the stored preference, then hot.
     */
    fun getRealSortTypeForComment(context: Context): SortType = currentSortType ?: getSortEntity(context, getSortTypeKeyForComment())

    /**
     * hide a comment. If the comment has replies, the comment content will be changed to hints, otherwise it will be removed
     * @comment The comment to be hidden
     * @updateUi The callback to update the UI, told whether the comment was kept with the hints as its content
     */
    fun hideComment(context:Context, comment: CommentDTO, updateUi: ((isCommentForHidding: Boolean, hints: String) -> Unit)? = null) {
        // The callback receives the same hints text that replaced the comment content.
        val hints = context.getString(R.string.nova_community_hide_comment_hints)
        viewModelScope.launch(Dispatchers.Main) {
            // The list rebuild and the callback run on Main, like the other list mutations.
            val isCommentForHidding = dataProcessingForHideComment(comment, hints)
            updateUi?.invoke(isCommentForHidding, hints)
        }
    }

    fun loadComment(context: Context){
        // Refreshes from page 1 in the effective sort.
        getCommentList(true,getRealSortTypeForComment(context))
    }

    fun loadCommentForSort(sortType: SortType){
        // Uses the given sort directly; it becomes currentSortType once the fetch runs, and the
        // stored preference is left untouched.
        getCommentList(true,sortType)
    }

    fun loadMoreComment(context: Context){
        // Appends the next page in the effective sort.
        getCommentList(false,getRealSortTypeForComment(context))
    }

    fun loadSortCommentList(context: Context, type: String, refreshCallback: ((SortType) -> Unit)?) {
        val sortType = getSortEntity(context, type)
        currentSortName = sortType.title
        // Persists the type under the key getSortTypeKeyForComment reads; the fetch is left to
        // refreshCallback, and currentSortType keeps its value until a fetch runs.
        DataStore.put("key_comment_switch", sortType.type)
        refreshCallback?.invoke(sortType)
    }

    fun onCommentLike(comment: ConversationElement){
        // On failure, the callback flips the local like state back and posts the element through
        // updateLikeStatus.
        val data = SDKLikeDto.generateCommentsLikeDto(articleId,comment.data.id,comment.data.liked,(comment.data.activityCount?.likeCount ?: 0).toLong()){success, _ ->
            if (!success){
                toggleCommentLike(comment.data)
                _updateLikeStatus.postValue(Event(comment))
            }
        }
        data.modifyLikeInfoByComment(Pair(articleId,comment.data))
        // Sends the request through the same likeFlow that init gave to collectLike.
        SDKLikeUtils.like(data,likeFlow,viewModelScope)
    }

    fun onCommentSuccess(comment: CommentDTO, adapter: CommentAdapter){
        viewModelScope.launch(Dispatchers.Main) {
            // A new comment goes to the top of the list.
            originCommentList.add(0, comment)
        }
        // This is called outside the launch above, but its own coroutine is queued on Main after
        // that one, so the rebuild sees the inserted comment.
        updateAdapter(adapter)
    }

    fun onReplySuccess(reply: CommentDTO, adapter: CommentAdapter){
        viewModelScope.launch(Dispatchers.Main) {
            originCommentList.firstOrNull {
                // If no loaded comment matches parentCid, the reply is not added locally.
                it.id == reply.parentCid
            }?.addReply(reply)
        }
        updateAdapter(adapter)
    }

    fun onSortingClicked(){

    }

    /**
     * 编辑成功后更新本地评论/回复内容，避免全量刷新
     */
    fun updateCommentOrReplyContent(
        id: Long,
        content: String?,
        attachmentList: List<AttachmentInfoDTO>? = null,
        quotable: Quotable?,
        commentAdapter: CommentAdapter
    ) {
        var targetCommentDto: CommentDTO? = null
        var targetPosition = -1
        // Scans the whole list, so with repeated ids the last match wins; return@forEachIndexed
        // only moves on to the next element.
        conversationElementList.forEachIndexed { index, element ->
            when (element) {
                is ConversationElement.Comment if element.data.id == id -> {
                    targetCommentDto = element.data
                    targetPosition = index
                }
                is ConversationElement.Reply if element.data.id == id -> {
                    targetCommentDto = element.data
                    targetPosition = index
                }
                else -> return@forEachIndexed
            }
        }
        // Edits the shown object in place. Example: quoted attachments [a] plus new [b] give [a,
        // b]; without an AttachmentQuotable, the new list is used alone.
        targetCommentDto?.apply {
            // A null content becomes an empty string.
            this.content = content.orEmpty()
            // 合并引用中的附件与新附件
            this.attachmentList =
                (quotable as? AttachmentQuotable)?.attachments?.plus(attachmentList.orEmpty())
                    ?: attachmentList
            // The quote is overwritten, with null when no quotable is given.
            _quote = quotable?.postBody
            // Redraws one row instead of diffing; nothing happens if no id matched.
            commentAdapter.notifyItemChanged(targetPosition)
        }
    }

    fun updateCommentOrReplyLike(comment: CommentDTO,adapter: CommentAdapter){
        // Only the first Comment or Reply row with the id is toggled; show-all rows are ignored.
        conversationElementList.mapIndexed { index, conversationElement ->
            when{
                conversationElement is ConversationElement.Comment && conversationElement.data.id == comment.id -> Pair(conversationElement,index)
                conversationElement is ConversationElement.Reply && conversationElement.data.id == comment.id -> Pair(conversationElement,index)
                else -> null
            }
        }.firstNotNullOfOrNull { it }?.let {
            toggleCommentLike(it.first.data)
            // Redraws that row by its index in conversationElementList.
            adapter.updateItem(it.second)
        }
    }

    /**
     * Carries the element whose like request failed and was reverted locally.
     */
    private val _updateLikeStatus = MutableLiveData<Event<ConversationElement>>()
    val updateLikeStatus: LiveData<Event<ConversationElement>> = _updateLikeStatus
}
