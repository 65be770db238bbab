/*
 * Holds the state and server calls behind a thread details screen: loading the article, likes,
 * votes, bookmarks, follows, advertising and a timed reading task. Each request is started by
 * setting a trigger MutableLiveData, and switchMap turns it into a liveData block that runs on
 * Dispatchers.IO. The article, the cached item list and the read timer are shared across methods.
 * loadArticleInfo clears threadDetails before each load. The read timer must be built by
 * initReadStatsManager before start or stop reports do anything. cancelReadingTask disables the
 * timer for the rest of this ViewModel's life.
 */
package com.oplus.community.threads.details.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.oplus.community.common.entity.IActionMethod
import com.oplus.community.common.entity.ResultOption
import com.oplus.community.common.entity.task.ReadPosts
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.internal.ShortsEnvoy
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.AttachmentInfoDTO
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.PollOption
import com.oplus.community.model.entity.item.BaseThreadItem
import com.oplus.community.model.entity.item.ThreadContentItem
import com.oplus.community.model.entity.item.ThreadDetailsExtendInfoItem
import com.oplus.community.model.entity.item.ThreadTitleItem
import com.oplus.community.resources.R
import com.oplus.community.threads.common.DefaultSDKCommonRepository
import com.oplus.community.threads.common.SDKCommonRepository
import com.oplus.community.threads.common.SDKLikeUtils
import com.oplus.community.threads.common.entity.SDKLikeDto
import com.oplus.community.threads.details.entity.ArticleAdvertising
import com.oplus.community.threads.details.entity.CampaignDTO
import com.oplus.community.threads.details.entity.uimodel.ThreadDetailsItemUiModel
import com.oplus.community.threads.details.repository.DefaultThreadsDetailsRepository
import com.oplus.community.threads.details.repository.ThreadsDetailsRepository
import com.oplus.community.threads.details.ui.utils.QuoteHelper
import com.oplus.community.threads.details.ui.utils.ThreadUtils
import com.oplus.community.threads.details.utils.ReadStatsManager
import com.oplus.microfiche.internal.result.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ThreadsDetailsViewModel is responsible for managing the data and business logic for Threads Details
 *
 */
internal class ThreadsDetailsViewModel : ViewModel() {
    private val TAG = "ThreadsDetailsViewModel"
    internal val repository: ThreadsDetailsRepository = DefaultThreadsDetailsRepository()
    internal val commonRepository: SDKCommonRepository = DefaultSDKCommonRepository()
    /**
     * Holds the latest like request; likeForThreadsDetails writes it through SDKLikeUtils.like,
     * and the collector started in init reads it in viewModelScope.
     */
    private val likeFlow = MutableStateFlow<SDKLikeDto?>(null)

    var serverErrorTips: String? = null
    /**
     * Returns an empty string while serverErrorTips is unset, so toasts and errors built from it
     * never receive null.
     */
    private fun generateServerErrorTips(): String {
        return serverErrorTips ?: ""
    }

    /**
     * Guard for viewArticleStatistics, so the view is reported at most once per ViewModel unless
     * something resets this flag.
     */
    var isFirstViewArticle: Boolean = false
    private val _finishReadingTask = MutableLiveData<Event<Unit>>()
    val finishReadingTask: LiveData<Event<Unit>> = _finishReadingTask

    private val _readStats = MutableLiveData<ReadStatsManager.ReadStats>()
    val readStats: LiveData<ReadStatsManager.ReadStats> = _readStats
    /**
     * Created by initReadStatsManager and dropped by cancelReadingTask.
     */
    internal var readStatsManager: ReadStatsManager? = null
    /**
     * Latch set by cancelReadingTask and never cleared in this class; once true, it blocks
     * creating a timer and reporting start or pause.
     */
    internal var readingTaskCanceled: Boolean = false
    var isOnStopState: Boolean = false
    /**
     * Stays -1 until assigned; viewArticleStatistics, likeForThreadsDetails and setInBookmark read
     * this value instead of taking an id argument.
     */
    var threadsId: Long = -1
    var spuId: String? = null
    var entryName: String = "Influence"

    var tempQuoteImageList: MutableList<AttachmentInfoDTO>? = null

    // Indicates whether to scroll the list to the top, the default is true
    var isScrollTop: Boolean = true

    // Indicates whether the reviewing tips have been shown
    var hasShowReviewingTips: Boolean = false

    var articleAdvertisingResult: ArticleAdvertising? = null
        private set

    var threadDetails: CircleArticle? = null
        internal set

    var quoteHelper: QuoteHelper? = null

    /**
     * Replaced whole by generateItemListForThreadDetails and read by getTitle and
     * updateCommentCountForThreadDetails.
     */
    private val _threadDetailsCacheList: MutableList<ThreadDetailsItemUiModel> = mutableListOf()

    /**
     * The collector starts at construction, before any like can be written into likeFlow.
     */
    init {
        SDKLikeUtils.collectLike(viewModelScope, likeFlow, commonRepository)
    }

    /**
     * Detaches the callbacks before cancelling the timer, then clears the field; with the flag
     * set, initReadStatsManager will not build a new one.
     */
    fun cancelReadingTask() {
        readingTaskCanceled = true
        readStatsManager?.apply {
            removeAllCallbacks()
            cancel()
        }
        readStatsManager = null
    }

    /**
     * Each new value makes switchMap drop the previous liveData source and start a fresh block for
     * the new request.
     */
    private val triggerLoadArticleInfo = MutableLiveData<Long>()

    private val triggerLikeArticle = MutableLiveData<Pair<Boolean, Long>>()
    private val triggerExecuteVote = MutableLiveData<Pair<Long, PollOption>>()

    /**
     * Emits the article result paired with an optional ReadPosts task, produced by
     * streamArticleInfo on the IO dispatcher.
     */
    val articleInfo: LiveData<Pair<Result<CircleArticle>, ReadPosts?>> = triggerLoadArticleInfo.switchMap { articleId ->
        liveData(
            context = Dispatchers.IO,
            block = {
                streamArticleInfo(this, articleId)
            }
        )
    }

    /**
     * Returns quietly when no article is loaded or it is not a campaign type, and sends 0 when
     * campaignType is null. A result that is not Success leaves isCampaigning unchanged, and any
     * exception is logged and swallowed.
     */
    internal suspend fun modifyCampaigning() {
        try {
            val article = threadDetails ?: return
            if (!article.isCampaignType) return
            val success = (repository.getCampaignStatusForArticle(
                article.id,
                article.campaignType ?: 0
            ) as? Result.Success<CampaignDTO>)?.data
            success?.let {
                article.isCampaigning = it.isCampaigning()
            }
        } catch (exception: Exception) {
            LogUtils.e("", "error", exception)
        }
    }

    /**
     * Result of a like or unlike started by setIsILike, computed by likeArticleBlock from the
     * (like, articleId) pair.
     */
    val likeArticle: LiveData<Result<Boolean>> = triggerLikeArticle.switchMap { pair ->
        liveData(
            context = Dispatchers.IO,
            block = {
                likeArticleBlock(this, pair)
            }
        )
    }

    /**
     * Vote result from executeVoteBlock for the (articleId, option) pair set by executeVote.
     */
    val executeVote: LiveData<Result<List<ResultOption>>> = triggerExecuteVote.switchMap { pair ->
        liveData(
            context = Dispatchers.IO,
            block = {
                executeVoteBlock(this, pair)
            }
        )
    }

    private val _toastEvent = MutableLiveData<Event<String>>()
    val toastEvent: LiveData<Event<String>>
        get() = _toastEvent

    /**
     * Internal so that sendInBookmarkEvent and other internal code can post to it; observers see
     * Loading, then a Success of (bookmarked, favourite count) or an Error.
     */
    internal val _inBookmark = MutableLiveData<Result<Pair<Boolean, Int>>>()
    val inBookmark: LiveData<Result<Pair<Boolean, Int>>>
        get() = _inBookmark

    /**
     * A non-null bookMarkPair wins and is posted as Success. Otherwise an error is posted only
     * when threadsResult is not an Error, which includes null. That error takes the browsing
     * task's exception if it failed, else a generic one. For example, with (null, Success,
     * Success) a generic error is posted, and with (null, Error, any) nothing is posted.
     */
    internal fun sendInBookmarkEvent(
        bookMarkPair: Pair<Boolean, Int>?,
        threadsResult: Result<CircleArticle>?,
        browsingTaskResult: Result<Boolean>?
    ) {
        if (bookMarkPair != null) {
            // Switch whether the bookmark status is clicked
            _inBookmark.postValue(Result.Success(bookMarkPair))
        } else if (threadsResult !is Result.Error) {
            // Report the browsing task error, or a generic server error otherwise
            val error = browsingTaskResult as? Result.Error
            _inBookmark.postValue(
                Result.Error(error?.exception ?: Exception(generateServerErrorTips()))
            )
        }
    }

    /**
     * Sets the flag before launching, so a second call made while the first request is still
     * running does not report again.
     */
    internal fun viewArticleStatistics() {
        if (!isFirstViewArticle) {
            isFirstViewArticle = true
            viewModelScope.launch(Dispatchers.IO) {
                repository.viewArticle(threadsId)
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread; the stored pair is also what
     * getLatestVotingId reads.
     */
    fun executeVote(articleId: Long, option: PollOption) {
        triggerExecuteVote.value = Pair(articleId, option)
    }

    /**
     * Rebuilds the items and replaces the cache with them, so later title and comment-count
     * lookups see this article's items.
     */
    fun generateItemListForThreadDetails(
        context: Context,
        article: CircleArticle,
        actionMethod: IActionMethod?
    ): List<ThreadDetailsItemUiModel> {
        val list = ThreadUtils.generateThreadDetailsItemList(context, article, actionMethod)
        _threadDetailsCacheList.clear()
        _threadDetailsCacheList.addAll(list)
        return list
    }

    /**
     * Null until a vote has been triggered.
     */
    fun getLatestVotingId(): Long? {
        return triggerExecuteVote.value?.second?.id
    }

    /**
     * Returns a copy of the list, so callers can change it without altering the cache; the items
     * inside are still shared.
     */
    fun getThreadDetailsCacheList(): MutableList<ThreadDetailsItemUiModel> {
        return _threadDetailsCacheList.toMutableList()
    }

    /**
     * Walks the cached items in order. The first non-empty title is returned at once, while
     * content texts are joined as they are met. As soon as the joined text passes 100 characters,
     * its first 99 are returned. For example, content of 60 and then 50 characters gives 110,
     * which returns 99 characters. With no title and short content, the whole joined text is
     * returned, or an empty string when there was no content.
     */
    fun getTitle(): String {
        var sb: StringBuilder? = null
        _threadDetailsCacheList.forEach {
            it.item.let { baseuserItem ->
                if (baseuserItem is ThreadTitleItem) {
                    val title = (baseuserItem.text ?: "").toString()
                    if (title.isNotEmpty()) {
                        return title
                    }
                }
                if (baseuserItem is ThreadContentItem) {
                    if (sb == null) {
                        sb = StringBuilder()
                    }
                    sb?.append(baseuserItem.text?.toString() ?: "")
                    if (sb!!.length > 100) {
                        return sb!!.substring(0, 99)
                    }
                }
            }
        }
        return sb?.toString() ?: ""
    }

    /**
     * Runs in the caller's lifecycle scope rather than viewModelScope, so it is cancelled with
     * that owner; the callback runs on the main thread.
     */
    fun handleFollowUser(
        lifecycleScope: LifecycleCoroutineScope,
        userId: Long,
        callback: ((Result<Boolean>) -> Unit)?
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = commonRepository.followSb(userId)
            withContext(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
    }

    fun handleUnFollowUser(
        lifecycleScope: LifecycleCoroutineScope,
        userId: Long,
        callback: ((Result<Boolean>) -> Unit)?
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = commonRepository.unfollowSb(userId)
            withContext(Dispatchers.Main) {
                callback?.invoke(result)
            }
        }
    }

    /**
     * Does nothing if the task was cancelled or a timer already exists, so onNewInstance runs only
     * on creation. The timer ticks every 200 ms toward completionMillis, 10 seconds by default.
     * The callbacks assign LiveData values directly, which requires them to be called on the main
     * thread.
     */
    fun initReadStatsManager(
        completionMillis: Long = 10000L,
        onNewInstance: (readStatsManager: ReadStatsManager) -> Unit
    ) {
        if (!readingTaskCanceled && readStatsManager == null) {
            readStatsManager = ReadStatsManager.newInstance(completionMillis, 200L).apply {
                addCallback(
                    object : ReadStatsManager.Callback {
                        override fun onFinish() {
                            _readStats.value = ReadStatsManager.ReadStats.Finished
                            _finishReadingTask.value = Event(Unit)
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            _readStats.value = ReadStatsManager.ReadStats.Reading(millisUntilFinished)
                        }
                    }
                )
                onNewInstance(this)
            }
        }
    }

    /**
     * False while no article is loaded.
     */
    fun isArticleInBookmark(): Boolean {
        return threadDetails?.isInBookmark ?: false
    }

    /**
     * Builds the like request for the current threadsId and hands it to likeFlow, where the
     * collector started in init processes it.
     */
    fun likeForThreadsDetails(
        like: Boolean,
        block: ((like: Boolean, article: SDKLikeDto) -> Unit)? = null
    ) {
        val likeDto = SDKLikeDto.generateThreadsLikeDto(
            this@ThreadsDetailsViewModel.threadsId,
            like,
            block
        )
        SDKLikeUtils.like(likeDto, likeFlow, viewModelScope)
    }

    /**
     * Clearing threadDetails first keeps a previous article from being used while the new one
     * loads; setting the same id again still starts a new load.
     */
    fun loadArticleInfo(articleId: Long) {
        threadDetails = null
        triggerLoadArticleInfo.value = articleId
    }

    private val triggerGetAdvertisingLiveData = MutableLiveData<Unit>()
    val getAdvertisingLiveData: LiveData<Unit> = triggerGetAdvertisingLiveData

    /**
     * Posts the trigger only when the SPU lookup returns data; it uses postValue because the
     * callback may run off the main thread.
     */
    fun loadTheAdvertising() {
        viewModelScope.launch(Dispatchers.IO) {
            ShortsEnvoy.loadSpuInfo(arrayOf(spuId.toString())) {
                if (it != null) {
                    articleAdvertisingResult = ArticleAdvertising(it)
                    triggerGetAdvertisingLiveData.postValue(Unit)
                }
            }
        }
    }

    /**
     * Stops the read timer so it does not outlive the ViewModel.
     */
    override fun onCleared() {
        cancelReadingTask()
    }

    /**
     * The server result is not checked or reported.
     */
    fun reportFinishReadingTask(articleId: Long) {
        viewModelScope.launch { repository.reportFinishReading(articleId) }
    }

    /**
     * The callback is always delivered on the main thread.
     */
    fun reportStartReadingTask(
        articleId: Long,
        callback: (result: Result<Boolean>) -> Unit
    ) {
        viewModelScope.launch {
            val result = repository.reportStartReading(articleId)
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    /**
     * Posts Loading first. On a Success with data, it updates the bookmark flag and count, then
     * posts (willIn, count); only adding a bookmark shows a success toast. On a Success without
     * data, only the fallback toast is shown and inBookmark stays at Loading. On an Error, it
     * posts the error and toasts the server message for ServerException, or the fallback tip
     * otherwise.
     */
    fun setInBookmark(
        context: Context,
        willIn: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _inBookmark.postValue(Result.Loading)
            val result = repository.setInBookmark(threadsId, willIn)
            if (willIn) {
                if (result is Result.Success) {
                    if (result.data != null) {
                        threadDetails?.isInBookmark = true
                        // +1 收藏
                        threadDetails?.modifyFavoriteCount(true)
                        _inBookmark.postValue(Result.Success(Pair(willIn, threadDetails?.favouriteCount ?: 0)))
                        _toastEvent.postValue(
                            Event(
                                context.getString(R.string.nova_community_add_saved_success)
                            )
                        )
                    } else {
                        _toastEvent.postValue(Event(generateServerErrorTips()))
                    }
                } else if (result is Result.Error) {
                    _inBookmark.postValue(Result.Error(result.exception))
                    _toastEvent.postValue(
                        Event(
                            if (result.exception is ServerException) {
                                result.exception.getMessageF()
                            } else {
                                generateServerErrorTips()
                            }
                        )
                    )
                }
            } else {
                if (result is Result.Success) {
                    if (result.data != null) {
                        threadDetails?.isInBookmark = false
                        // -1 收藏
                        threadDetails?.modifyFavoriteCount(false)
                        _inBookmark.postValue(Result.Success(Pair(willIn, threadDetails?.favouriteCount ?: 0)))
                    } else {
                        _toastEvent.postValue(Event(generateServerErrorTips()))
                    }
                } else if (result is Result.Error) {
                    _inBookmark.postValue(Result.Error(result.exception))
                    _toastEvent.postValue(
                        Event(
                            if (result.exception is ServerException) {
                                result.exception.getMessageF()
                            } else {
                                generateServerErrorTips()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setIsILike(like: Boolean, articleId: Long) {
        triggerLikeArticle.value = Pair(like, articleId)
    }

    /**
     * Does nothing after cancellation or before initReadStatsManager has built the timer.
     */
    fun startReportReading() {
        if (!readingTaskCanceled) {
            readStatsManager?.reportReadingStart()
        }
    }

    fun stopReportReading() {
        if (!readingTaskCanceled) {
            readStatsManager?.reportReadingPaused()
        }
    }

    /**
     * Only the first extended info item gets the new count, and the callback receives that item's
     * position in the cache. If no such item exists, nothing changes and the callback is not
     * called.
     */
    fun updateCommentCountForThreadDetails(count: Long, updateCommentCount: ((Int) -> Unit)? = null) {
        _threadDetailsCacheList.forEachIndexed { index, item ->
            item.item.let {
                if (it is ThreadDetailsExtendInfoItem) {
                    it.threadDetails.commentCount = count
                    if (updateCommentCount != null) {
                        updateCommentCount(index)
                        return
                    }
                    return
                }
            }
        }
    }
}
