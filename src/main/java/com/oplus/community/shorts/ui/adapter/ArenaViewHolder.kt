/*
 * Drives one full-screen short-video page in a RecyclerView feed, borrowing an ExoPlayer from
 * PlayerPool only while its view is attached to the window. bindPageData resolves the page's
 * MediaSource through the DefaultPreloadManager; attaching the view asks the pool for a player,
 * and the pool hands it to setupPlayer, which loads that source, restores any saved position,
 * prepares it and hooks up a PlayerEventListener. That listener keeps the play button, buffering
 * spinner, time bar and seek-time overlay in step with the player and turns scrubbing into seeks.
 * Lifecycle callbacks pause and resume playback, while releaseForCurrentPlayer and
 * restoreForCurrentPlayer hand the player back and fetch it again, sharing the exoPlayer,
 * pendingPlayRequest and currentPositionForPlayer state.
 */
package com.oplus.community.shorts.ui.adapter

import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.OptIn
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.ui.TimeBar
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.utils.toast
import com.oplus.community.logevent.SDKLogEventUtils
import com.oplus.community.shorts.common.util.getActivity
import com.oplus.community.shorts.common.util.showFullscreenButton
import com.oplus.community.shorts.common.util.updateVerticalBiasBy
import com.oplus.community.shorts.databinding.ArenaPageItemBinding
import com.oplus.community.shorts.model.ShortformPage
import com.oplus.community.shorts.player.PlayerPool
import com.oplus.community.shorts.ui.fragment.FullscreenVideoFragment
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel
import java.lang.ref.WeakReference
import java.util.Formatter
import java.util.Locale

/**
 * Window attach state decides when a player is held, and the lifecycle callbacks decide when it is
 * paused or resumed.
 */
@OptIn(UnstableApi::class)
class ArenaViewHolder(
    val binding: ArenaPageItemBinding,
    private val playerPool: PlayerPool,
) : RecyclerView.ViewHolder(binding.root),
    DefaultLifecycleObserver,
    View.OnAttachStateChangeListener {

    companion object {
        private const val TAG = "ArenaViewHolder"
        /**
         * Used by resetPageViewState as the starting visibility of the fullscreen button, so that
         * button stays hidden until onVideoSizeChanged decides from the video size.
         */
        private const val SHOW_PLAY_BUTTON_IF_SUPPRESSED = false
        /**
         * For videos that are not "longer", the time bar fades out this long after a scrub ends.
         */
        private const val TIME_BAR_SHOW_TIMEOUT_MS = 2_000L
        /**
         * Only durations strictly above this keep the time bar visible, so a 20000 ms video counts
         * as short and a 20001 ms video as longer.
         */
        private const val MIN_SHOW_TIME_BAR_DURATION_MS = 20_000L
        /**
         * updateProgress clamps every rescheduling delay into the range from
         * DEFAULT_TIME_BAR_MIN_UPDATE_INTERVAL_MS to this value.
         */
        private const val MAX_UPDATE_INTERVAL_MS = 1_000L
        private const val DEFAULT_TIME_BAR_MIN_UPDATE_INTERVAL_MS = 200L
    }

    /**
     * Reused by updateTimeline so reading the window duration allocates no new Window on each
     * timeline event.
     */
    private val window = Timeline.Window()

    private var isLongerVideo = false

    private val formatBuilder = StringBuilder()
    /**
     * Shared by both seek-time labels in onScrubMove; each Util.getStringForTime call returns its
     * own String, so reusing the buffer is fine.
     */
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    /**
     * Reposted by updateProgress itself and does nothing once releasePlayer has cleared exoPlayer.
     */
    private val updateProgressAction = Runnable { exoPlayer?.let { updateProgress(it) } }

    private val hideTimeBarRunnable = Runnable { showOrHideTimeBar(false) }

    private val animDuration =
        binding.root.context.resources
            .getInteger(android.R.integer.config_shortAnimTime)
            .toLong()

    /**
     * Set by onPause when it paused a playing player, and read and cleared by onStart.
     */
    private var needPlayOnStart = false

    /**
     * setupPlayer checks this because the pool may deliver a player after the view has detached.
     */
    private var isAttached = false

    private var mediaSource: MediaSource? = null

    private var playerEventListener: PlayerEventListener? = null

    private var exoPlayer: ExoPlayer? = null

    /**
     * Records a play request made while no player was held; setupPlayer plays and clears it once a
     * player arrives.
     */
    private var pendingPlayRequest = false

    /**
     * Position saved by releaseForCurrentPlayer and applied by setRealCurrentPositionForPlayer;
     * zero means nothing is saved.
     */
    private var currentPositionForPlayer = 0L


    init {
        binding.root.addOnAttachStateChangeListener(this)
    }

    /**
     * Gives the pool the passed player, or the held one when null, under this adapter position,
     * then drops the listener, the view's player and any pending progress update so nothing
     * touches the released player.
     */
    private fun releasePlayer(player: ExoPlayer?) {

        playerPool.releasePlayer(bindingAdapterPosition, player ?: exoPlayer)

        playerEventListener?.let {
            player?.removeListener(it)
            binding.videoTimeBar.removeListener(it)
        }

        exoPlayer = null
        binding.playerView.player = null
        binding.playerView.removeCallbacks(updateProgressAction)
    }

    /**
     * Puts a recycled view back into its idle look before a new page is bound.
     */
    private fun resetPageViewState() {
        binding.playButton.apply {
            isVisible = false
            isEnabled = true
        }
        binding.buttonFullscreen.isVisible = SHOW_PLAY_BUTTON_IF_SUPPRESSED
        binding.buffering.isInvisible = true
        binding.videoTimeBar.alpha = 0f
    }

    private fun setGroupAlpha(alpha: Float) {
        binding.let {
            it.buttonFullscreen.setAlpha(alpha)
            it.buttonAreaGroup.root.alpha = alpha
            it.videoInfoGroup.root.alpha = alpha
            it.productAdGroup.root.alpha = alpha
            it.bottomDivider.alpha = alpha
            it.commentGroup.root.alpha = alpha
        }
    }

    /**
     * The time bar is animated only when the flag flips, so repeated timeline events do not
     * restart the fade.
     */
    private fun setLongerVideo(value: Boolean) {
        if (isLongerVideo != value) {
            showOrHideTimeBar(value)
        }
        isLongerVideo = value
    }

    /**
     * Seeks to the larger of the saved and current positions, then clears the saved value; with
     * 12000 saved and the player at 0 it seeks to 12000, and with nothing saved the seek stays
     * where the player already is.
     */
    private fun setRealCurrentPositionForPlayer(player: ExoPlayer?) {
        if (player == null) return
        val currentPosition = player.currentPosition
        val position = if (currentPositionForPlayer > currentPosition) {
            currentPositionForPlayer
        } else {
            currentPosition
        }
        player.seekTo(position)
        currentPositionForPlayer = 0L
    }

    /**
     * Set again on every bind so the fullscreen analytics event carries the currently bound page.
     */
    private fun setupListeners(shortformPage: ShortformPage?) {
        binding.videoHotspot.setOnClickListener {
            exoPlayer?.let { Util.handlePlayPauseButtonAction(it) }
        }
        binding.playButton.setOnClickListener {
            exoPlayer?.let { Util.handlePlayPauseButtonAction(it) }
        }
        binding.buttonFullscreen.setOnClickListener {
            it.context.getActivity()?.let {
                // The fullscreen fragment gets the feed's PlayerView through the view model, held
                // weakly so the view model does not keep the view alive.
                binding.viewModel?.feedVideoPlayerView = WeakReference(binding.playerView)
                FullscreenVideoFragment().show(it.supportFragmentManager)
            }
            SDKLogEventUtils.logEvent(
                "full_screen_view",
                "screen_name" to "Influence",
                "thread_category" to "none",
                "thread_type" to "none",
                "thread_id" to shortformPage?.threadId,
                "title" to shortformPage?.pageTitle,
                "circle_id" to "none",
                "circle_name" to "none",
                "topic" to "none",
                "author_id" to "",
                "entry_position" to "ArenaFullscreenActivity",
                "button_name" to "button_fullscreen",
            )
        }
    }

    /**
     * Sets up the player with the given ExoPlayer instance.
     * This method is called after the ExoPlayer has been acquired from the PlayerPool.
     * It sets the media source, repeat mode, and prepares the player.
     *
     * @param player The ExoPlayer instance to be set up.
     */
    internal fun setupPlayer(player: ExoPlayer) {
        // A player delivered after the view detached is handed straight back to the pool and is
        // not set up here.
        if (!isAttached) {
            releasePlayer(player)
            return
        } else if (player != exoPlayer) {
            // A different player replaces the held one, so the old one goes back to the pool
            // before the new one is stored.
            releasePlayer(exoPlayer)
        }
        // Setup happens only when bindPageData produced a media source.
        mediaSource?.let { source ->
            player.apply {
                repeatMode = Player.REPEAT_MODE_ONE
                setMediaSource(source)
                // The saved position is applied after the source is set and before prepare, so
                // loading starts from the restored point.
                setRealCurrentPositionForPlayer(player)
                exoPlayer = player
                prepare()
            }
            binding.playerView.player = player
            playerEventListener = PlayerEventListener().also {
                binding.videoTimeBar.addListener(it)
                player.addListener(it)
            }
            // A play request made before the player arrived is carried out now.
            if (pendingPlayRequest) {
                playerPool.play(player)
                pendingPlayRequest = false
            }
        }
    }

    /**
     * Shows or hides the time bar.
     * @param isShow True to show the time bar, false to hide it.
     * @param smooth True to animate the transition, false to change instantly.
     */
    private fun showOrHideTimeBar(isShow: Boolean, smooth: Boolean = true) {
        // The animated path fades over the short system animation time; the instant path lets
        // resetPageAnimationState snap the bar at once.
        if (smooth) {
            binding.videoTimeBar
                .animate()
                .alpha(if (isShow) 1f else 0f)
                .setDuration(animDuration)
                .start()
        } else {
            binding.videoTimeBar.alpha = if (isShow) 1f else 0f
        }
    }

    /**
     * Pushes the content and buffered positions into the time bar, then replaces any pending
     * refresh with a new one.
     */
    private fun updateProgress(player: Player) {
        var position: Long = 0
        if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            position = player.contentPosition
            val bufferedPosition = player.contentBufferedPosition
            binding.videoTimeBar.setPosition(position)
            binding.videoTimeBar.setBufferedPosition(bufferedPosition)
        }
        // Remove scheduled updates.
        binding.playerView.removeCallbacks(updateProgressAction)
        // Schedule an update if necessary.
        val playbackState: Int = player.playbackState
        val isPlaying = player.isPlaying
        if (isPlaying) {
            val playbackSpeed = player.playbackParameters.speed
            // Example: at 3400 ms the next full second is 600 ms away; if the bar prefers a longer
            // delay, 600 is used, giving 300 ms at 2x speed and 2400 ms at 0.25x, which the clamp
            // brings down to 1000 ms.
            val mediaTimeUntilNextFullSecond = 1000 - position % 1000
            val mediaTimeDelayMs = minOf(
                binding.videoTimeBar.preferredUpdateDelay,
                mediaTimeUntilNextFullSecond,
            )
            val delayMs = if (playbackSpeed > 0) {
                (mediaTimeDelayMs / playbackSpeed).toLong()
            } else {
                MAX_UPDATE_INTERVAL_MS
            }
            binding.playerView.postDelayed(
                updateProgressAction,
                Util.constrainValue(
                    delayMs,
                    DEFAULT_TIME_BAR_MIN_UPDATE_INTERVAL_MS,
                    MAX_UPDATE_INTERVAL_MS,
                ),
            )
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            // Paused while buffering or ready still refreshes once a second; ended or idle players
            // stop the refresh loop.
            binding.playerView.postDelayed(updateProgressAction, MAX_UPDATE_INTERVAL_MS)
        }
    }

    /**
     * Reads the duration from the current timeline window, falling back to the content duration,
     * with unknown values becoming 0; it sets the time bar's duration, refreshes progress and
     * returns the duration in milliseconds.
     */
    private fun updateTimeline(player: Player): Long {
        val timeline =
            if (player.isCommandAvailable(Player.COMMAND_GET_TIMELINE)) {
                player.currentTimeline
            } else {
                Timeline.EMPTY
            }
        val durationUs : Long = if (!timeline.isEmpty) {
            timeline.getWindow(player.currentMediaItemIndex, window)
            window.durationUs.takeIf {
                it != C.TIME_UNSET
            } ?: 0L
        } else if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            player.contentDuration
                .takeIf { it != C.TIME_UNSET }
                ?.let { Util.msToUs(it) } ?: 0L
        } else {
            0L
        }
        val durationMs = Util.usToMs(durationUs)
        binding.videoTimeBar.setDuration(durationMs)
        updateProgress(player)
        return durationMs
    }

    fun animateGroupAlpha(toAlpha: Float, animDuration: Long) {
        // The fullscreen button's alpha stands for the whole group, since setGroupAlpha always
        // sets them together.
        val fromAlpha: Float = binding.buttonFullscreen.alpha
        if (fromAlpha != toAlpha) {
            ValueAnimator.ofFloat(fromAlpha, toAlpha).apply {
                duration = animDuration
                addUpdateListener {
                    val value = it.animatedValue as Float
                    setGroupAlpha(value)
                }
                start()
            }
        }
    }

    /**
     * Binds the page data to the ViewHolder.
     * @param viewModel The ViewModel used to create the media item.
     * @param preloadManager The DefaultPreloadManager instance for managing preloads.
     * @param shortformPage The data to bind this page.
     */
    fun bindPageData(
        viewModel: ArenaFullscreenViewModel,
        preloadManager: DefaultPreloadManager,
        shortformPage: ShortformPage?,
    ) {
        // Reset the view state first.
        resetPageViewState()
        // mediaSource is cleared first so a page with no media item does not keep the previous
        // page's source; an unknown item is added to the preload manager at this position and
        // looked up again.
        binding.run {
            shortformPage?.fetchRelatedAd()
            this.shortformPage = shortformPage
            mediaSource = null
            viewModel.asMediaItem(shortformPage)?.let { mediaItem ->
                mediaSource = preloadManager.getMediaSource(mediaItem) ?: run {
                    preloadManager.add(mediaItem, bindingAdapterPosition)
                    preloadManager.getMediaSource(mediaItem)
                }
            }
        }
        setupListeners(shortformPage)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Handles UI changes while the page is being dragged.
     */
    fun onDraggingPage(isDragging: Boolean) {
        // While dragging, the time bar is hidden; once dragging stops it comes back only for
        // longer videos.
        showOrHideTimeBar(
            if (isDragging) { // If dragging
                false
            } else { // If stop dragging
                isLongerVideo
            },
        )
        val toAlpha = if (isDragging) 0.5F else 1F
        animateGroupAlpha(toAlpha, animDuration)
    }

    /**
     * Handle the lifecycle of the ViewHolder to manage the player state.
     * When the lifecycle owner is paused, pause the player if it is playing.
     */
    override fun onPause(owner: LifecycleOwner) {
        // If the player is currently playing, set a flag to resume playback when the ViewHolder starts again.
        if (exoPlayer?.isPlaying == true) {
            // Remembered so onStart resumes only playback that this pause stopped.
            needPlayOnStart = true
            exoPlayer?.pause()
        } else {
            needPlayOnStart = false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Resumes only if the player is ready, and the flag is cleared either way so a later start
        // does not replay it.
        if (needPlayOnStart && exoPlayer?.playbackState == Player.STATE_READY) {
            playIfPossible()
        }
        needPlayOnStart = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // android.view.View.OnAttachStateChangeListener
    override fun onViewAttachedToWindow(v: View) {
        isAttached = true
        // Skips the request when a player is already held, so attaching again does not take a
        // second one from the pool.
        if (exoPlayer == null) {
            playerPool.acquirePlayer(bindingAdapterPosition, ::setupPlayer)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        isAttached = false
        // Detaching always gives the player back to the pool and clears the attached flag so a
        // late delivery is refused.
        releasePlayer(exoPlayer)
    }

    /**
     * Plays at once through the pool when a player is held; otherwise the request waits for
     * setupPlayer.
     */
    fun playIfPossible() {
        // If the player is already set up, play it immediately.
        exoPlayer?.let {
            playerPool.play(it)
        }
        if (exoPlayer == null) {
            // If the player is not set up, set a flag to play it later.
            pendingPlayRequest = true
        }
    }

    /**
     * Releases the player for the current ViewHolder,
     * remembering its playback position for a later restore.
     */
    fun releaseForCurrentPlayer() {
        // The play button stays disabled while no player is held; restoreForCurrentPlayer or the
        // next play-state event enables it again.
        binding.playButton.isEnabled = false
        // Saved before release so setupPlayer can resume from here.
        currentPositionForPlayer = exoPlayer?.currentPosition ?: 0L
        releasePlayer(exoPlayer)
    }

    fun resetPageAnimationState() {
        setGroupAlpha(1f)
        showOrHideTimeBar(isLongerVideo, false)
    }

    /**
     * Restores the player state for the current ViewHolder.
     */
    fun restoreForCurrentPlayer() {
        // Does nothing while a player is still held; otherwise it asks for one and marks playback
        // to start once it arrives.
        if (exoPlayer == null) {
            binding.playButton.isEnabled = true
            pendingPlayRequest = true
            playerPool.acquirePlayer(bindingAdapterPosition, ::setupPlayer)
        }
    }

    /**
     * Inner class to handle player events and UI updates.
     * This class implements the Player.Listener interface to listen for player events.
     * Here, it also implements the TimeBar.OnScrubListener interface to handle scrubbing events.
     */
    @OptIn(UnstableApi::class)
    private inner class PlayerEventListener :
        Player.Listener,
        TimeBar.OnScrubListener {

        /**
         * Duration in milliseconds from updateTimeline, shown as the total while scrubbing.
         */
        private var videoDuration = C.TIME_UNSET

        /**
         * The batched events are grouped by the UI parts they affect, so each part is updated once
         * per batch.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.containsAny(
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAYBACK_SUPPRESSION_REASON_CHANGED,
                )
            ) {
                binding.playButton.run {
                    isVisible = Util.shouldShowPlayButton(player)
                    isEnabled = true
                }
            }
            if (events.containsAny(
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED,
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED,
                )
            ) {
                updateProgress(player)
            }
            if (events.containsAny(
                    Player.EVENT_POSITION_DISCONTINUITY,
                    Player.EVENT_TIMELINE_CHANGED,
                    Player.EVENT_AVAILABLE_COMMANDS_CHANGED,
                )
            ) {
                // Timeline and discontinuity events can change the duration, which also decides
                // whether the video counts as longer.
                videoDuration = updateTimeline(player)
                setLongerVideo(videoDuration > MIN_SHOW_TIME_BAR_DURATION_MS)
            }
        }

        /**
         * The spinner shows only while buffering with playWhenReady set; any other state hides it
         * and restores the time bar by video length.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            val player = binding.playerView.player
            if (playbackState == Player.STATE_BUFFERING &&
                player != null &&
                player.playWhenReady
            ) {
                binding.buffering.show()
                showOrHideTimeBar(false)
            } else {
                binding.buffering.hide()
                showOrHideTimeBar(isLongerVideo)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            binding.root.context.toast(error.message)
        }

        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            // Only the first move of a scrub shows the seek-time overlay and fades the other
            // overlays out.
            if (binding.videoSeekTime.root.visibility != View.VISIBLE) {
                binding.videoSeekTime.root.visibility = View.VISIBLE
                animateGroupAlpha(0f, 200L)
            }
            binding.videoSeekTime.seekTimeCurrent.text =
                Util.getStringForTime(formatBuilder, formatter, position)
            binding.videoSeekTime.seekTimeDuration.text =
                Util.getStringForTime(formatBuilder, formatter, videoDuration)
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // For short videos a pending hide is cancelled so the bar stays visible while
            // scrubbing.
            if (!isLongerVideo) {
                binding.videoTimeBar.removeCallbacks(hideTimeBarRunnable)
            }
            if (binding.videoTimeBar.alpha < 1.0f) {
                showOrHideTimeBar(true)
            }
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            if (!isLongerVideo) {
                // Short videos hide the bar again two seconds after the scrub ends; longer ones
                // keep it shown.
                binding.videoTimeBar.postDelayed(hideTimeBarRunnable, TIME_BAR_SHOW_TIMEOUT_MS)
            }
            if (binding.videoSeekTime.root.visibility == View.VISIBLE) {
                binding.videoSeekTime.root.visibility = View.GONE
                animateGroupAlpha(1f, 200L)
            }
            // A cancelled scrub leaves the position alone; a finished one seeks only if the player
            // allows seeking in the current item.
            if (!canceled) {
                exoPlayer?.run {
                    if (isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)) {
                        seekTo(position)
                        updateProgress(this)
                    }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Shows the fullscreen button only when the video size calls for it, and shifts the
            // page layout's vertical bias to match.
            binding.buttonFullscreen.isVisible = videoSize.showFullscreenButton()
            binding.pageRoot.updateVerticalBiasBy(videoSize)
        }
    }
}
