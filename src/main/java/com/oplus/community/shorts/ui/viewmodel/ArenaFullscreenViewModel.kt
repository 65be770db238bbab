/*
 * Backs the fullscreen short-video screen: it reads the launch extras from SavedStateHandle,
 * builds a paged stream of ShortformPage items that starts at the requested video, and turns each
 * page into a Media3 MediaItem whose URL goes through the local proxy cache. Like, favorite and
 * follow actions each run as a coroutine that allows only one request at a time per action.
 * Results come back either as changes on the ShortformPage's own state objects or as Event-wrapped
 * LiveData values for toasts, the comment panel and unfollow confirmation. Every public user
 * action first calls RouterUtils.jumpToLoginVerify and does nothing further when it returns true.
 */
package com.oplus.community.shorts.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.danikula.videocache.HttpProxyCacheServer
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.common.entity.FollowState
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.result.Result
import com.oplus.community.common.ui.utils.RouterUtils
import com.oplus.community.common.utils.getMessageF
import com.oplus.community.common.utils.showToast
import com.oplus.community.shorts.common.util.toProxyUrl
import com.oplus.community.shorts.common.util.viewVideoThreadDetail
import com.oplus.community.shorts.datasource.ArenaPagingSource
import com.oplus.community.shorts.datasource.ArenaRepository
import com.oplus.community.shorts.model.FavoriteState
import com.oplus.community.shorts.model.ShortformPage
import com.oplus.community.shorts.model.preferredVideo
import com.oplus.microfiche.internal.result.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The real fullscreen video play page use case.
 *
 * Including:
 * 1, Like, favorite, follow requests.
 * 2, User interactions.
 * 3, Paging loading.
 * 4, The initial loading ArenaPage.
 */
@HiltViewModel
class ArenaFullscreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val arenaRepository: ArenaRepository,
    private val httpProxyCacheServer: HttpProxyCacheServer
) : ViewModel() {

    /**
     * Whether the page is in the stopped state.
     */
    var isOnStopState = false

    /**
     * Each value is wrapped in Event before it is emitted; the read-only LiveData views below
     * expose these holders to the UI.
     */
    private val _openCommentPanelEvent = MutableLiveData<Event<Boolean>>()
    private val _toastEvent = MutableLiveData<Event<String>>()
    private val _unfollowUserEvent = MutableLiveData<Event<ShortformPage>>()

    /**
     * Each action returns early while its job is still active, so repeated taps cannot start
     * overlapping requests for the same action.
     */
    private var toggleFavoriteJob: Job? = null
    private var toggleLikeJob: Job? = null
    private var followUnfollowJob: Job? = null

    // Page that jump to thread details page.
    var currentShortformPage: ShortformPage? = null
    /**
     * The weak reference lets the PlayerView be garbage-collected even though this view model
     * outlives the screen's views.
     */
    var feedVideoPlayerView: WeakReference<PlayerView>? = null
    // To record if has jumped to thread details page.
    var hasJumpToThreadDetails = false

    /**
     * A missing extra falls back to -1, and that value is used from then on as the thread id.
     */
    val articleId = savedStateHandle.get<Long>("com.oplus.community.shorts.Extras.KEY_THREAD_ID") ?: -1
    /**
     * This stays nullable: when the extra is absent, arenaPagerFlow is null and no paging happens.
     */
    private val videoId = savedStateHandle.get<Long>("com.oplus.community.shorts.Extras.KEY_VIDEO_ID")
    private val contentPoolId = savedStateHandle.get<Long>("com.oplus.community.shorts.Extras.KEY_CONTENT_POOL_ID") ?: -1
    /**
     * Typed as Any because the present value is a String while the fallback is the Int -1.
     */
    val entryName: Any = savedStateHandle.get<String>("com.oplus.community.shorts.Extras.KEY_Entry_Name") ?: -1

    /**
     * Guide status of Arena.
     */
    val showGuide = arenaRepository.getShowGuideFlow().asLiveData()

    val openCommentPanelEvent: LiveData<Event<Boolean>>
        get() = _openCommentPanelEvent
    val toastEvent: LiveData<Event<String>>
        get() = _toastEvent
    val unfollowUserEvent: LiveData<Event<ShortformPage>>
        get() = _unfollowUserEvent

    /**
     * @see com.oplus.community.shorts.datasource.ArenaPagingSource
     */
    val arenaPagerFlow: Flow<PagingData<ShortformPage>>? = videoId?.let {
        // Loads pages of 10 starting from a key built from videoId; the factory creates a new
        // ArenaPagingSource on each invalidation, and cachedIn keeps loaded pages alive for the
        // view model's lifetime.
        Pager(
            config = PagingConfig(pageSize = 10),
            initialKey = ArenaPagingSource.ArenaPagingKey(it),
            pagingSourceFactory = { ArenaPagingSource(contentPoolId, arenaRepository) }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Returns null for a null page, or when no playable URL can be formed.
     */
    fun asMediaItem(shortformPage: ShortformPage?): MediaItem? {
        if (shortformPage == null) return null

        // 存在预选画质，以优先播放该画质视频
        val preferredVideo = shortformPage.preferredVideo
        // When a preferred quality exists, its URL is used; in both branches the media id is the
        // videoInfo id as a string.
        if (shortformPage.videoInfo != null && preferredVideo != null) {
            val cacheUrl = preferredVideo.url?.toProxyUrl(httpProxyCacheServer)
            return MediaItem.Builder().setUri(cacheUrl)
                .setMediaId(shortformPage.videoInfo?.id.toString())
                .build()
        } else {
            // 不存在预选画质时，采用原始画质
            val cacheUrl = shortformPage.videoInfo?.url?.toProxyUrl(httpProxyCacheServer)
            return when {
                // The original-quality path gives up when videoInfo is missing or the proxy URL is
                // null or empty.
                shortformPage.videoInfo == null || cacheUrl.isNullOrEmpty() -> {
                    return null
                }

                else -> {
                    MediaItem.Builder().setUri(cacheUrl)
                        .setMediaId(shortformPage.videoInfo?.id.toString())
                        .build()
                }
            }
        }
    }

    /**
     * Moves the repository call onto the IO dispatcher and suspends the caller until the Result
     * returns.
     */
    suspend fun fetchFavoriteStatus(threadId: Long): Result<FavoriteState> {
        return withContext(Dispatchers.IO) {
            arenaRepository.getFavoriteStatus(threadId)
        }
    }

    /**
     * Follow user.
     */
    fun followUser(shortformPage: ShortformPage) {
        // A true result means the user was sent to log in, so the follow is dropped.
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        followUnfollowUser(shortformPage, true)
    }

    /**
     * Handle follow or unfollow user.
     */
    private fun followUnfollowUser(
        shortformPage: ShortformPage, followDirection: Boolean
    ) {
        // Ignores the call while a follow or unfollow request is still running; a page with no
        // author is also ignored.
        if (followUnfollowJob?.isActive == true) return

        shortformPage.author?.let {
            followUnfollowJob = viewModelScope.launch {
                // The follow state is changed before the network call, then settled with succeed
                // or error once the result arrives.
                it.followState
                    ?.transform()
                val result = when (followDirection) {
                    true -> arenaRepository.followSb(it.userId)
                    false -> arenaRepository.unfollowSb(it.userId)
                }
                when (result) {
                    is Result.Success<*> -> {
                        it.followState?.succeed()
                    }

                    is Result.Error -> {
                        it.followState?.error()
                        // Only the follow-relation error code toggles the button state; any other
                        // failure shows a toast instead.
                        if (result.exception is ServerException
                            && result.exception.code == FollowState.AGAIN_ERROR
                        ) {
                            // only change the follow button state when error is the follow relation error
                            it.followState?.toggle()
                        } else {
                            result.showToast()
                        }
                    }

                    is Result.Loading -> {
                        // Nothing to do.
                    }

                    else -> {
                        // Nothing to do.
                    }
                }
            }
        }
    }

    /**
     * Jump to thread details page.
     */
    fun gotoThreadsDetails(context: Context, shortformPage: ShortformPage) {
        // Records that the jump happened and which page it was for, before the navigation starts.
        hasJumpToThreadDetails = true
        currentShortformPage = shortformPage
        context.viewVideoThreadDetail(shortformPage)
    }

    /**
     * Open comment panel.
     */
    fun openCommentPanel(modelSticker: Boolean = false) {
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        // setValue must run on the main thread; the flag is passed through to whoever opens the
        // panel.
        _openCommentPanelEvent.value = Event(modelSticker)
    }

    /**
     * Toggle favorite data.
     */
    fun toggleFavorite(shortformPage: ShortformPage) {
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        if (toggleFavoriteJob?.isActive == true) return

        // The state is read once before launch, so the request always sends the inverse of what
        // was activated at tap time.
        val state = shortformPage.favoriteState.get() ?: return
        // This runs on IO, which is why the toast is sent with postValue rather than setValue.
        toggleFavoriteJob = viewModelScope.launch(Dispatchers.IO) {
            val result = arenaRepository.setInBookmark(
                articleId = shortformPage.threadId, !state.activated
            )
            when (result) {
                is Result.Success<*> -> {
                    // The local state flips only after the server confirms; on error it stays
                    // unchanged.
                    shortformPage.setIsFavorited(
                        this@ArenaFullscreenViewModel, !state.activated
                    )
                }

                is Result.Error -> {
                    _toastEvent.postValue(Event(getMessageF(result.exception)))
                }

                is Result.Loading -> {
                    //do nothing
                }

                Result.NETWORK -> {
                    //do nothing
                }
            }

            // Handle finish.
            toggleFavoriteJob = null
        }
    }

    /**
     * Toggle like data.
     */
    fun toggleLike(shortformPage: ShortformPage) {
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        if (toggleLikeJob?.isActive == true) return
        toggleLikeJob = viewModelScope.launch(Dispatchers.IO) {
            // A missing like state counts as liked: with activated=false, liked becomes true; with
            // a null state, liked becomes false and an unlike is sent.
            val currentActivated = shortformPage.likeState.get()?.activated != false

            val liked = !currentActivated
            val result = arenaRepository.likeOrUnlikeArticle(
                shortformPage.threadId,
                liked
            )
            when (result) {
                is Result.Success<*> -> {
                    shortformPage.setIsLiked(liked)
                    // After a confirmed change, the (threadId, liked) pair is posted on a shared
                    // bus key so other screens can update their like state.
                    val bus = LiveDataBus.get("key_refresh_like_state_ui")

                    /*Send message to notify the status update to other pages*/
                    bus.post(shortformPage.threadId to liked)
                }

                is Result.Error -> {
                    _toastEvent.postValue(Event(getMessageF(result.exception)))
                }

                is Result.Loading -> {}

                Result.NETWORK -> {}
            }

            // handle finish.
            toggleLikeJob = null
        }
    }

    /**
     * Unfollow user.
     */
    fun unfollowUser(shortformPage: ShortformPage, showDialog: Boolean = false) {
        if (RouterUtils.jumpToLoginVerify()) {
            return
        }
        // With showDialog true, this only emits the page so the UI can ask for confirmation;
        // otherwise it unfollows at once.
        if (showDialog) {
            // Uses setValue, so this path must be called from the main thread.
            _unfollowUserEvent.value = Event(shortformPage)
        } else {
            followUnfollowUser(shortformPage, false)
        }
    }

}
