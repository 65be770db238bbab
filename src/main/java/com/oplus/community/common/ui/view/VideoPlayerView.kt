/*
 * Extends the JzvdStd player with its own loading indicator, bottom controls, play/pause and mute
 * buttons, fullscreen layout and drag gestures, and reports playback to an IVideoActionListener.
 * Playback is driven by the library's numeric state field (0 normal, 1 preparing, 2 preparing with
 * a changed url, 3 preparing to play, 4 prepared, 5 playing, 6 paused, 7 auto complete, 8 error).
 * Clicks, touches and lifecycle events move that state, and the onState* overrides react to it.
 * The changeUiTo* overrides funnel into setAllControlsVisiblity and updateStartImage, and every
 * updateStartImage call ends by reporting the play state to the listener. The static Jzvd current
 * player decides which instance answers lifecycle pause and resume. Progress saved for a url is
 * read when playing starts from the prepared state, and it is reset to zero on completion.
 */
package com.oplus.community.common.ui.view

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cn.jzvd.JZDataSource
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.video.IVideo
import com.oplus.community.common.entity.video.IVideoActionListener
import com.oplus.community.common.ui.R
import com.oplus.community.common.ui.widget.PlayAndPauseView
import com.oplus.community.common.ui.widget.VolumeView
import com.oplus.community.common.utils.getActivity
import com.oplus.community.common.utils.load
import com.oplus.community.common.utils.SoftInputUtils
import com.oplus.community.logger.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPlayerView : JzvdStd, LifecycleEventObserver, IVideo {

    /**
     * Set on the first play click so audio focus is requested once per view; see setAudioListener.
     */
    private var isFirst = false
    /**
     * Read by hasFullScreen; quitFullScreen clears it before notifying videoActionCallback.
     */
    private var isFullScreen = false
    /**
     * Told of fullscreen changes and, after every updateStartImage, of whether playState is true.
     */
    var videoActionCallback: IVideoActionListener? = null
    /**
     * When false, onClick returns at once, so no button routed to this view reacts to clicks.
     */
    var isPlayForPreview = true

    /**
     * Whether this is a blocked video; a blocked video cannot be played.
     */
    var isBlockVideo: Boolean = false
        set(value) {
            // Compared before the assignment below, so setting the same value twice posts nothing.
            // The posted block runs after field is updated, receives the new value, and hides the
            // start button (GONE) while the video is blocked.
            if (field != value) {
                post {
                    onBlockVideoChanged?.invoke(value)
                    startButton.visibility = if (value) GONE else VISIBLE
                }
            }
            field = value
        }

    /**
     * Listener for isBlockVideo changes; its parameter is true while the video is blocked.
     */
    var onBlockVideoChanged: ((hide: Boolean) -> Unit)? = null
        set(value) {
            // Calls a new listener at once with the current flag, so a listener registered after
            // the flag was set still gets the state.
            field = value
            value?.invoke(isBlockVideo)
        }

    /**
     * Own loading indicator, shown by showProgress and hidden by hideProgress and by the
     * loadingPro argument of setAllControlsVisiblity.
     */
    private lateinit var loadingView: CircularProgressIndicator
    private lateinit var bottomController: FrameLayout
    /**
     * These two are rebound by onControlViewInflated each time bottom controls are inflated,
     * because the old views are removed with bottomContainer's children.
     */
    private lateinit var playAndPauseView: PlayAndPauseView
    private lateinit var volumeView: VolumeView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Pauses the media first and then runs onStatePause, which switches the controls to the pause
     * layout.
     */
    private fun pauseVideo() {
        LogUtils.d(TAG, "pauseVideo [" + this.hashCode() + "] ")
        mediaInterface.pause()
        onStatePause()
    }

    /**
     * backPress leaves fullscreen first. Afterwards the static current player is cleared in the
     * states listed below, or after auto completion, so lifecycle pause and resume no longer act
     * on this view.
     */
    private fun quitFullScreen(isAutoComplete: Boolean = false) {
        backPress()
        // normal, prepared or preparing
        if (state == 0 || state == 4 || state == 1 || isAutoComplete) {
            Jzvd.setCurrentJzvd(null)
        }
        isFullScreen = false
        videoActionCallback?.onFullScreenCallback(this)
    }

    /**
     * Used by the replay text after auto completion; playback restarts at zero on the existing
     * media interface without another prepare call.
     */
    private fun replay() {
        mediaInterface.seekTo(0)
        mediaInterface.start()
    }

    // preparing, preparing to play, or playing
    private val playState: Boolean
        get() = (state == 1) || (state == 3) || (state == 5)

    /**
     * Reports this view and playState, so a listener sees true for preparing, preparing to play
     * and playing, and false for every other state.
     */
    private fun setActionCallback() {
        videoActionCallback?.onActionCallback(this, playState)
    }

    private fun setAudioListener() {
        // Audio focus is requested only on the first play click for this view. Later clicks reuse
        // mAudioManager.
        if (!isFirst) {
            isFirst = true
            mAudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Transient focus on the music stream, with the library's onAudioFocusChangeListener
            // as the callback.
            mAudioManager.requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    /**
     * In fullscreen it hides the system bars, lets a swipe show them briefly and closes the soft
     * keyboard. In any other screen mode it shows the bars again. It does nothing when the context
     * has no activity. It is called from changeUiToPlayingShow, so the bars follow each playing
     * refresh.
     */
    private fun updateConfigChanged(state: Int) {
        val isFullScreen = state == SCREEN_FULLSCREEN
        LogUtils.d(TAG, "updateConfigChanged state: $isFullScreen")
        val window = context.getActivity()?.window ?: return
        if (isFullScreen) {
            val controller = WindowInsetsControllerCompat(window, this)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            SoftInputUtils.hideSoftInputForView(this)
        } else {
            WindowInsetsControllerCompat(window, this).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Replaces the library's layout; init looks up this view's own loading and bottom views from
     * it.
     */
    override fun getLayoutId() = R.layout.layout_video_player_view

    fun getSmallControlViewLayoutId() = R.layout.layout_player_small_control_view

    fun getNormalScreenControlViewLayoutId() = R.layout.layout_player_normal_control_view


    /**
     * super.init inflates getLayoutId, so the lookups below must follow it. The 133:100 ratio
     * holds until reMeasureByVideoSize sets one from the video size. replayTextView gets this view
     * as its click listener so R.id.replay_text reaches onClick.
     */
    override fun init(context: Context) {
        super.init(context)
        loadingView = findViewById(R.id.player_newLoading)
        bottomController = findViewById(R.id.layout_bottom)
        replayTextView.setOnClickListener(this)
        // default ratio of 133:100
        widthRatio = 133
        heightRatio = 100
        onControlViewInflated()
    }

    /** Small controls (a vertical video in a list) or the normal ones, inflated into the bottom bar. */
    fun setIsUseSmallControlModel(useSmall: Boolean) {
        // Old controls are removed before inflating. onControlViewInflated then rebinds the play
        // and volume views; without that step, clicks on the new controls would not reach onClick
        // and toggles would act on detached views.
        bottomContainer.removeAllViews()
        inflate(context, if (useSmall) getSmallControlViewLayoutId() else getNormalScreenControlViewLayoutId(), bottomContainer)
        onControlViewInflated()
    }

    override fun hasFullScreen(): Boolean {
        return isFullScreen
    }

    fun hideProgress() {
        loadingView.visibility = View.GONE
    }

    /**
     * True only in the playing state 5, while playState also counts the two preparing states.
     */
    fun isPlaying(): Boolean {
        return state == 5
    }

    override fun isVideoLink(): Boolean {
        return false
    }

    /**
     * Each branch that can start playback first checks the data source and shows the library's
     * no-url toast when it has no url.
     */
    override fun onClick(v: View) {
        if (!isPlayForPreview) {
            return
        }
        when (v.id) {
            R.id.start, R.id.play_and_pause -> {
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
                    Toast.makeText(context, resources.getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                // if it is blocking video, cannot play it
                if (isBlockVideo) {
                    return
                }
                // Requests audio focus and flips the icon before the state changes;
                // updateStartImage later sets the icon to match the state that results.
                setAudioListener()
                playAndPauseView.toggle()
                // Normal and auto complete start through startVideo, playing pauses, and paused
                // resumes on the same media interface. In any other state, only the icon is
                // flipped.
                if (state == 0) {
                    startVideo()
                } else if (state == 5) {
                    pauseVideo()
                } else if (state == 6) {
                    mediaInterface.start()
                    onStatePlaying()
                } else if (state == 7) {
                    startVideo()
                }
            }

            R.id.poster -> {
                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
                    Toast.makeText(context, resources.getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                // if it is blocking video, cannot play it
                if (isBlockVideo) {
                    return
                }
                // A poster tap starts playback only from normal; after auto complete it toggles
                // the controls instead.
                if (state == 0) {
                    startVideo()
                } else if (state == 7) {
                    onClickUiToggle()
                }
            }

            // A tap on the video area restarts the timer that hides the controls.
            R.id.surface_container -> {
                startDismissControlViewTimer()
            }

            R.id.retry_btn -> {
                if (jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
                    Toast.makeText(context, resources.getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                // Re-adds the texture view and re-enters preparing with the data source already
                // set.
                addTextureView()
                onStatePreparing()
            }

            R.id.replay_text -> {
                // Acts only after auto complete: the replay text hides and playback restarts at
                // zero.
                if (state == 7) {
                    replayTextView.visibility = View.GONE
                    replay()
                }
            }

            R.id.fullscreen -> {
                if (screen == SCREEN_FULLSCREEN) {
                    quitFullScreen()
                } else {
                    // Registered as current player before gotoFullscreen. The callback fires even
                    // when gotoFullscreen throws, because that exception is swallowed.
                    setCurrentJzvd(this)
                    try {
                        gotoFullscreen()
                    } catch (e: Exception) {
                        // failures to enter fullscreen are ignored
                    }
                    videoActionCallback?.onFullScreenCallback(this)
                }
            }

            R.id.volume -> {
                // isOn is read before toggle, so a view with sound is muted to 0 on both channels
                // and a muted one is restored to 1.
                if (volumeView.isOn) {
                    mediaInterface.setVolume(0f, 0f)
                } else {
                    mediaInterface.setVolume(1f, 1f)
                }
                volumeView.toggle()
            }
        }
    }

    /**
     * When the bottom bar is hidden, time, battery and the clarity label are refreshed before it
     * shows. In the playing and paused states, a tap switches between the clear and show layouts.
     * After auto complete, it shows bottomController only while the replay text is visible.
     */
    override fun onClickUiToggle() {
        if (bottomContainer.visibility != View.VISIBLE) {
            setSystemTimeAndBattery()
            clarity.text = jzDataSource.currentKey.toString()
        }
        if (state == 1) {
            changeUiToPreparing()
            if (bottomContainer.visibility != View.VISIBLE) {
                setSystemTimeAndBattery()
            }
        } else if (state == 5) {
            if (bottomContainer.visibility == View.VISIBLE) {
                changeUiToPlayingClear()
            } else {
                changeUiToPlayingShow()
            }
        } else if (state == 6) {
            if (bottomContainer.visibility == View.VISIBLE) {
                changeUiToPauseClear()
            } else {
                changeUiToPauseShow()
            }
        } else if (state == 7) {
            if (replayTextView.visibility == View.VISIBLE) {
                bottomController.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Timers and dialogs are stopped before onStateAutoComplete, and then keep-screen-on is
     * cleared. The saved progress for the url is reset to 0 on the IO dispatcher, so
     * onStatePlaying reads 0 and the next play starts at the beginning.
     */
    override fun onCompletion() {
        LogUtils.i(TAG, "onAutoCompletion  [" + this.hashCode() + "] state = $state")
        Runtime.getRuntime().gc()
        cancelProgressTimer()
        dismissBrightnessDialog()
        dismissProgressDialog()
        dismissVolumeDialog()
        onStateAutoComplete()
        JZUtils.scanForActivity(context).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BaseApp.applicationScope.launch(Dispatchers.IO) {
            JZUtils.saveProgress(context, jzDataSource.currentUrl, 0)
        }
        cancelDismissControlViewTimer()
    }

    /**
     * Binds the play/pause and volume controls of the current bottom layout to onClick. It is
     * called from init and after each re-inflation.
     */
    fun onControlViewInflated() {
        playAndPauseView = findViewById(R.id.play_and_pause)
        volumeView = findViewById(R.id.volume)
        playAndPauseView.setOnClickListener(this)
        volumeView.setOnClickListener(this)
    }

    /**
     * Destroy releases all players. Pause and resume act only when this view is the static current
     * player, so other instances observing the same lifecycle ignore them.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                releaseAllVideos()
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (Jzvd.CURRENT_JZVD == this) {
                    goOnPlayOnPause()
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                if (Jzvd.CURRENT_JZVD == this) {
                    goOnPlayOnResume()
                }
            }

            else -> {}
        }
    }

    /**
     * A pause while already paused only hides the loading view and leaves the controls as they
     * are. Otherwise super handles the pause, the pause layout is shown, and the dismiss timer is
     * cancelled so the controls stay up.
     */
    override fun onStatePause() {
        LogUtils.i(TAG, "onStatePause  [" + this.hashCode() + "]  state = $state")
        // already paused
        if (state == 6) {
            hideProgress()
            return
        } else {
            super.onStatePause()
        }
        changeUiToPauseShow()
        cancelDismissControlViewTimer()
    }

    /**
     * Coming from prepared, a pending seekToInAdvance wins and is cleared; otherwise progress
     * saved for the url is used, and 0 means starting at the beginning. state is set to 5 before
     * the UI calls, so updateStartImage picks the pause icon and reports playState as true.
     */
    override fun onStatePlaying() {
        LogUtils.i(TAG, "onStatePlaying  [" + this.hashCode() + "] state = $state")
        // prepared
        if (state == 4) {
            if (seekToInAdvance != 0L) {
                mediaInterface.seekTo(seekToInAdvance)
                seekToInAdvance = 0
            } else {
                val position = JZUtils.getSavedProgress(context, jzDataSource.currentUrl)
                if (position != 0L) {
                    mediaInterface.seekTo(position)
                }
            }
        }
        state = 5
        startProgressTimer()
        titleTextView.visibility = View.VISIBLE
        changeUiToPlayingShow()
        startDismissControlViewTimer()
    }

    /**
     * Shows the loading view. A paused player keeps state 6, so the next play click resumes it
     * rather than starting again.
     */
    override fun onStatePreparingPlaying() {
        showProgress()
        if (state != 6) {
            state = 3
        }
    }

    override fun changeStartButtonSize(size: Int) {
        // the start button keeps its size
    }

    /**
     * For normal and fullscreen, the start button is shown and the bottom bar, loading, poster,
     * bottom progress and retry are hidden. updateStartImage then swaps the start button for the
     * replay text in the auto complete state.
     */
    override fun changeUiToComplete() {
        when (screen) {
            SCREEN_NORMAL, SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }
        }
    }

    /**
     * In the clear layout only the thin bottom progress bar stays visible, and fullscreen uses the
     * same set.
     */
    override fun changeUiToPauseClear() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE)
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE)
            }

            else -> {}
        }
    }

    /**
     * Shows the bottom bar and start button; updateStartImage then picks the play icon because
     * state is not playing.
     */
    override fun changeUiToPauseShow() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
            }

            else -> {}
        }
    }

    /**
     * Hides everything in fullscreen. In normal screen, the bottom progress bar stays so progress
     * remains visible.
     */
    override fun changeUiToPlayingClear() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE)
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
            }

            else -> {}
        }
    }

    /**
     * Both modes show the same controls. updateConfigChanged then hides the system bars in
     * fullscreen or shows them in normal screen.
     */
    override fun changeUiToPlayingShow() {
        when (screen) {
            SCREEN_NORMAL -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
                updateConfigChanged(screen)
            }

            SCREEN_FULLSCREEN -> {
                setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE)
                updateStartImage()
                updateConfigChanged(screen)
            }

            else -> {}
        }
    }

    /**
     * Acts only for normal and fullscreen. Title and battery/time are hidden, and the start
     * button, loading view and poster stay visible while the media prepares.
     */
    override fun changeUiToPreparing() {
        if (screen != SCREEN_NORMAL && screen != SCREEN_FULLSCREEN) return
        titleTextView.visibility = View.GONE
        batteryTimeLayout.visibility = View.GONE
        setAllControlsVisiblity(VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE)
        updateStartImage()
    }

    /**
     * Switches source in place: state 2, the pending seek and the new data source are stored
     * before prepare is called. With a null media interface, the prepare call is skipped and only
     * the UI resets.
     */
    override fun changeUrl(jzDataSource: JZDataSource, seekToInAdvance: Long) {
        // preparing with a changed url
        state = 2
        this.seekToInAdvance = seekToInAdvance
        this.jzDataSource = jzDataSource
        mediaInterface?.prepare()
        titleTextView.text = jzDataSource.title
        startButton.visibility = View.INVISIBLE
        replayTextView.visibility = View.GONE
        mRetryLayout.visibility = View.GONE
        // A null objects field gets a one-element array; setScreenFullscreen does the same.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = arrayOf<Any?>(1)
        }
        resetProgressAndTime()
        changeUiToPreparing()
    }

    /**
     * Builds a new normal-screen player with the same id, a clone of the data source and the same
     * media interface class. Any exception is printed and yields null.
     */
    fun cloneJzvd(): Jzvd? {
        return try {
            val jzvd = VideoPlayerView(context)
            jzvd.setId(id)
            minimumHeight = blockHeight
            minimumWidth = blockWidth
            jzvd.setUp(jzDataSource.cloneMe(), Jzvd.SCREEN_NORMAL, mediaInterfaceClass)
            jzvd
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Hiding runs through post on the view's UI thread queue. Outside normal, error and auto
     * complete, it hides the bars, start button and clarity popup, and it shows the thin bottom
     * progress bar except in tiny and fullscreen. After auto complete, only the bottom bar hides,
     * leaving the replay text untouched.
     */
    override fun dissmissControlView() {
        // not normal, error or auto complete
        if (state != 0 && state != 8 && state != 7) {
            post {
                bottomContainer.visibility = INVISIBLE
                topContainer.visibility = INVISIBLE
                startButton.visibility = INVISIBLE
                clarityPopWindow?.dismiss()
                if (screen != SCREEN_TINY && screen != SCREEN_FULLSCREEN) {
                    bottomProgressBar.visibility = VISIBLE
                }
            }
        } else {
            if (state == 7) {
                post {
                    bottomContainer.visibility = INVISIBLE
                }
            }
        }
    }

    /**
     * IVideo entry points reuse the private helpers, so outside callers get the same state and
     * callback handling as clicks.
     */
    override fun exitFullScreen() {
        quitFullScreen()
    }

    override fun pausePlay() {
        pauseVideo()
    }

    /**
     * Arguments come in the order top bar, bottom bar, start button, loading, poster, bottom
     * progress, retry layout. The loading argument drives this view's own loadingView, and the
     * start button stays INVISIBLE while isBlockVideo is set, whatever startBtn asks.
     */
    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        thumbImg: Int,
        bottomPro: Int,
        retryLayout: Int
    ) {
        bottomContainer.visibility = bottomCon
        // if it is blocking video, startButton is always hide.
        startButton.visibility = if (isBlockVideo) INVISIBLE else startBtn
        loadingView.visibility = loadingPro
        posterImageView.visibility = thumbImg
        bottomProgressBar.visibility = bottomPro
        mRetryLayout.visibility = retryLayout
    }

    /**
     * A null url clears the poster; any other url is handed to the load extension for
     * posterImageView.
     */
    fun setPoster(url: String?) {
        if (url == null) {
            posterImageView.setImageDrawable(null)
            return
        }
        posterImageView.load(url)
    }

    /**
     * After the library's fullscreen setup, the bottom controller gets the fullscreen height and a
     * bottom margin, the exit icon and 12sp time text. The controls are then shown and the hide
     * timer started.
     */
    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        val constraintLayout = bottomController.findViewById<ConstraintLayout>(R.id.layout_controller_container)
        val layoutParams = constraintLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin =
            resources.getDimensionPixelOffset(com.oplus.community.resources.R.dimen.nova_community_horizontal_margin)
        layoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.player_bottom_controller_layout_full_screen)
        fullscreenButton.setImageResource(R.drawable.ic_player_exit_fullscreen)
        totalTimeTextView.setTextSize(12f)
        currentTimeTextView.setTextSize(12f)
        changeUiToPlayingShow()
        startDismissControlViewTimer()
        if (jzDataSource.objects == null) {
            jzDataSource.objects = arrayOf<Any?>(1)
        }
    }

    /**
     * Does not call super. It sets screen to normal itself and undoes the fullscreen layout with
     * zero margin, normal height, 10sp time text and the enter-fullscreen icon.
     */
    override fun setScreenNormal() {
        screen = SCREEN_NORMAL
        backButton.visibility = View.VISIBLE
        tinyBackImageView.visibility = View.INVISIBLE
        val constraintLayout = bottomController.findViewById<ConstraintLayout>(R.id.layout_controller_container)
        val layoutParams = constraintLayout.layoutParams as FrameLayout.LayoutParams
        layoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.player_bottom_controller_layout_normal)
        layoutParams.bottomMargin = 0
        batteryTimeLayout.visibility = View.GONE
        clarity.visibility = View.GONE
        totalTimeTextView.setTextSize(10f)
        currentTimeTextView.setTextSize(10f)
        fullscreenButton.setImageResource(R.drawable.ic_player_fullscreen)
        startDismissControlViewTimer()
    }

    /**
     * show loading view
     */
    fun showProgress() {
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Maps state to the start button, replay text and play/pause icon, then reports playState
     * through setActionCallback on every call. States without their own case, such as normal and
     * paused, show the play icon.
     */
    override fun updateStartImage() {
        when (state) {
            // preparing
            1 -> {
                backButton.visibility = View.VISIBLE
            }

            // playing
            5 -> {
                // Hiding the loading view here removes any spinner left from preparing on the
                // first playing refresh.
                hideProgress()
                startButton.visibility = View.VISIBLE
                startButton.setImageResource(R.drawable.ic_player_big_pause)
                playAndPauseView.pause()
                replayTextView.visibility = View.GONE
            }

            // auto complete
            7 -> {
                startButton.visibility = View.GONE
                replayTextView.visibility = View.VISIBLE
            }

            // error
            8 -> {
                startButton.visibility = View.INVISIBLE
                replayTextView.visibility = View.GONE
            }

            else -> {
                startButton.setImageResource(R.drawable.ic_player_big_play)
                playAndPauseView.play()
                replayTextView.visibility = View.GONE
            }
        }
        setActionCallback()
    }

    /**
     * Handles the surface in two passes. The first updates the bottom progress bar and toggles the
     * controls on a tap without a seek or volume change. The second runs the fullscreen drag
     * gestures. Returning false leaves the event unconsumed, so the view's own touch handling
     * still runs.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val id: Int = v.id
        if (id == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {}

                MotionEvent.ACTION_UP -> {
                    startDismissControlViewTimer()
                    if (mChangePosition) {
                        val duration = duration
                        // Percent of duration, with 1 in place of a zero duration: 30000 of 60000
                        // ms gives 50.
                        val progress = mSeekTimePosition * 100 / (if (duration == 0L) 1L else duration)
                        bottomProgressBar.progress = progress.toInt()
                    }
                    if (!mChangePosition && !mChangeVolume) {
                        onClickUiToggle()
                    }
                }
            }
        } else if (id == R.id.bottom_seek_progress) {
            when (event.action) {
                // Keeps the controls up while the seek bar is held and restarts the hide timer on
                // release.
                MotionEvent.ACTION_DOWN -> {
                    cancelDismissControlViewTimer()
                }

                MotionEvent.ACTION_UP -> {
                    startDismissControlViewTimer()
                }
            }
        }
        val x = event.x
        val y = event.y
        if (id == R.id.surface_container) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.i(TAG, "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ")
                    // Each press resets all three gesture flags, so a drag commits to a single
                    // gesture.
                    mTouchingProgressBar = true
                    mDownX = x
                    mDownY = y
                    mChangeVolume = false
                    mChangePosition = false
                    mChangeBrightness = false
                }

                MotionEvent.ACTION_MOVE -> {
                    LogUtils.i(TAG, "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ")
                    val deltaX = x - mDownX
                    var deltaY = y - mDownY
                    val absDeltaX = Math.abs(deltaX)
                    val absDeltaY = Math.abs(deltaY)
                    // A gesture is picked only in fullscreen, once the finger moves past THRESHOLD
                    // on either axis and no gesture is active yet. The progress timer stops until
                    // release, where startProgressTimer runs again.
                    if (screen == SCREEN_FULLSCREEN && !mChangePosition && !mChangeVolume && !mChangeBrightness &&
                        (absDeltaX > THRESHOLD || absDeltaY > THRESHOLD)
                    ) {
                        cancelProgressTimer()
                        // Horizontal movement wins and starts seeking, except in the error state.
                        // Otherwise a down x below half of mScreenHeight picks brightness, and any
                        // other position picks volume.
                        if (absDeltaX >= THRESHOLD) {
                            // error
                            if (state != 8) {
                                mChangePosition = true
                                mGestureDownPosition = getCurrentPositionWhenPlaying()
                            }
                        } else if (mDownX < mScreenHeight * 0.5f) {
                            mChangeBrightness = true
                            val lp = JZUtils.getWindow(context).attributes
                            // A negative window brightness reads the system setting on its 0–255
                            // scale. Otherwise the window value in 0–1 is scaled by 255, so both
                            // give the same range.
                            if (lp.screenBrightness < 0) {
                                try {
                                    mGestureDownBrightness =
                                        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat()
                                } catch (e: Settings.SettingNotFoundException) {
                                    e.printStackTrace()
                                }
                            } else {
                                mGestureDownBrightness = lp.screenBrightness * 255
                            }
                        } else {
                            mChangeVolume = true
                            mAudioManager = mAudioManager ?: applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        }
                    }
                    if (mChangePosition) {
                        val totalTimeDuration = duration
                        // Drag distance maps to the whole duration across mScreenWidth: with 60000
                        // ms and a width of 1080, a 540 px drag adds 30000 ms. The result is
                        // capped at duration.
                        mSeekTimePosition = (mGestureDownPosition + deltaX * totalTimeDuration / mScreenWidth).toLong()
                        if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
                        val seekTime = JZUtils.stringForTime(mSeekTimePosition)
                        val totalTime = JZUtils.stringForTime(totalTimeDuration)
                        showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
                    }
                    if (mChangeVolume) {
                        // Y is negated so that dragging up is positive. With a max of 15 and an
                        // mScreenHeight of 1080, a 360 px upward drag adds 15*360*3/1080 = 15
                        // steps to the starting volume. From a starting volume of 5, the dialog
                        // shows 5*100/15 + 100 = 133 percent.
                        deltaY = -deltaY
                        val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        val deltaV = (max * deltaY * 3 / mScreenHeight).toInt()
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0)
                        // dialog set the volume
                        val volumePercent = (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / mScreenHeight).toInt()
                        showVolumeDialog(-deltaY, volumePercent)
                    }
                    if (mChangeBrightness) {
                        val brightnessDeltaY = -deltaY
                        // Uses the same scale as volume on a 0–255 range: a 180 px upward drag on
                        // a 1080 px height gives 127, so 100 becomes 227/255 ≈ 0.89. Values at or
                        // past either end are clamped to 1 and 0.01.
                        val deltaV = (255 * brightnessDeltaY * 3 / mScreenHeight).toInt()
                        val params = JZUtils.getWindow(context).attributes
                        if ((mGestureDownBrightness + deltaV) / 255 >= 1) {
                            // set maximum brightness
                            params.screenBrightness = 1f
                        } else if ((mGestureDownBrightness + deltaV) / 255 <= 0) {
                            // set minimum brightness
                            params.screenBrightness = 0.01f
                        } else {
                            // set brightness
                            params.screenBrightness = (mGestureDownBrightness + deltaV) / 255
                        }
                        JZUtils.getWindow(context).attributes = params
                        val percent = (mGestureDownBrightness * 100 / 255 + brightnessDeltaY * 3 * 100 / mScreenHeight).toInt()
                        showBrightnessDialog(percent)
                    }
                }

                MotionEvent.ACTION_UP -> {
                    LogUtils.i(TAG, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ")
                    // Release closes all gesture dialogs. Only a seek gesture moves the media, to
                    // mSeekTimePosition, and the progress timer restarts in every case.
                    mTouchingProgressBar = false
                    dismissProgressDialog()
                    dismissVolumeDialog()
                    dismissBrightnessDialog()
                    if (mChangePosition) {
                        mediaInterface?.seekTo(mSeekTimePosition)
                        val duration = duration
                        val progress = mSeekTimePosition * 100 / (if (duration == 0L) 1L else duration)
                        progressBar.progress = progress.toInt()
                    }
                    startProgressTimer()
                }
            }
        }
        return false
    }

    /**
     * Re-measure width and height according to video size.
     * @param width video width, must be > 0
     * @param height video height, must be > 0
     */
    fun reMeasureByVideoSize(width: Int, height: Int) {
        require(width > 0) { "width must be > 0." }
        require(height > 0) { "height must be > 0." }
        // Returns early only when both stored values already equal the given width and height.
        if (widthRatio == width && heightRatio == height) {
            return
        }
        // Ratios of height to width below 1.0 become 0.5625 and those above 1.3333 become 1.3333;
        // others are kept. 1000x500 (0.5) gives 562, 1080x1920 (1.78) gives 1439, and 1000x1200
        // (1.2) stays 1200. requestLayout then applies the new ratio.
        widthRatio = width
        val aspectRatio = height.toFloat() / widthRatio
        var adjustedHeight = height
        if (aspectRatio < MIN_ASPECT_RATIO) {
            adjustedHeight = (width * DEFAULT_MIN_ASPECT_RATIO).toInt()
        } else if (aspectRatio > MAX_ASPECT_RATIO) {
            adjustedHeight = (width * DEFAULT_MAX_ASPECT_RATIO).toInt()
        }
        heightRatio = adjustedHeight
        requestLayout()
    }

    /**
     * Height-to-width bounds for reMeasureByVideoSize, and the ratios used when a size falls
     * outside them.
     */
    companion object {
        private const val TAG = "JZVD_VideoPlayerView"

        private const val MIN_ASPECT_RATIO = 1.0f
        private const val MAX_ASPECT_RATIO = 1.3333f
        private const val DEFAULT_MIN_ASPECT_RATIO = 0.5625f
        private const val DEFAULT_MAX_ASPECT_RATIO = 1.3333f
    }
}
