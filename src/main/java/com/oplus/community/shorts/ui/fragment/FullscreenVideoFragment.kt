/*
 * Plays a shared media3 player full screen in landscape by moving it from a feed PlayerView, which
 * an activity-scoped view model holds a reference to, into this fragment's PlayerView, and moving
 * it back on back press. show() hides the current fragments and adds this one to the back stack.
 * onAttach forces landscape and registers the back handler, and onDetach restores portrait. When
 * the controller shows or hides, the status bar and app bar follow, and a main-thread runnable
 * hides the controller after three seconds. Dragging the time bar cancels that timer and shows a
 * seek-time overlay.
 */
package com.oplus.community.shorts.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.annotation.OptIn
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R
import androidx.media3.ui.TimeBar
import com.oplus.community.common.ui.architecture.BaseFragment
import com.oplus.community.shorts.databinding.FragmentFullscreenVideoBinding
import com.oplus.community.shorts.ui.viewmodel.ArenaFullscreenViewModel
import com.oplus.community.shorts.ui.widget.ArenaTimeBar
import java.util.Formatter
import java.util.Locale

class FullscreenVideoFragment : BaseFragment<FragmentFullscreenVideoBinding>(), PlayerView.ControllerVisibilityListener,
    TimeBar.OnScrubListener {

    companion object {
        const val TAG = "tag_fragment_fullscreen_video"
        /**
         * Auto-hide delay, re-posted each time the controller becomes visible and each time a
         * scrub stops.
         */
        private const val CONTROL_SHOW_TIMEOUT_MS = 3000L
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val viewModel: ArenaFullscreenViewModel by activityViewModels()
    private val hidePlayerViewRunnable = Runnable {
        hidePlayerViewController()
    }
    /**
     * Stays 0 until getVideoDuration reads a known duration, so an unknown length shows as 0:00 in
     * the seek overlay.
     */
    private var videoDurationMs: Long = 0L

    /**
     * Shared by both time strings to avoid allocating on every scrub event; Util.getStringForTime
     * clears the builder before each use.
     */
    private val formatBuilder: StringBuilder = StringBuilder()
    private val formatter: Formatter = Formatter(formatBuilder, Locale.getDefault())
    /**
     * Null until onViewInflated runs, so earlier visibility callbacks leave the status bar
     * untouched.
     */
    private var windowInsetsController: WindowInsetsControllerCompat? = null

    override fun getLayoutId(): Int {
        return com.oplus.community.shorts.R.layout.fragment_fullscreen_video
    }

    /**
     * Retrieves the video duration from the player.
     * If the player supports retrieving the current media item and the
     * duration is known, the duration is updated to the player's content duration.
     *
     * @param player The player instance to get the video duration from.
     */
    @OptIn(UnstableApi::class)
    private fun getVideoDuration(player: Player) {
        // Reading the content duration needs this command; if the command is missing or the
        // duration is TIME_UNSET, the previous value is kept.
        if (player.isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            val contentDuration = player.contentDuration
            if (contentDuration != C.TIME_UNSET) {
                videoDurationMs = contentDuration
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun hidePlayerViewController() {
        mBinding?.playerView?.hideController()
    }

    @OptIn(UnstableApi::class)
    override fun onViewInflated(savedInstanceState: Bundle?, binding: FragmentFullscreenVideoBinding) {
        setupPlayerView(binding)
        setupToolbar(binding.toolbar)
        // Initialize the controller for the window
        windowInsetsController = WindowCompat.getInsetsController(
            requireActivity().window, binding.root
        )
        updatePaddingForInsets(binding)
        binding.playerView.setControllerVisibilityListener(this)
        // Read from the feed player before switchPlayerTargetView moves it, because after the move
        // the feed view's player is null.
        viewModel.feedVideoPlayerView?.get()?.player?.let {
            getVideoDuration(it)
        }
        switchPlayerTargetView(binding)
    }

    @OptIn(UnstableApi::class)
    private fun setupPlayerView(binding: FragmentFullscreenVideoBinding) {
        binding.playerView.findViewById<ArenaTimeBar>(R.id.exo_progress).addListener(this)
    }

    @OptIn(UnstableApi::class)
    private fun switchPlayerTargetView(binding: FragmentFullscreenVideoBinding) {
        // Attempt to get the player view of the video feed via ViewModel
        val feedPlayerView = viewModel.feedVideoPlayerView?.get() ?: return
        val videoFeedPlayer = feedPlayerView.player
        // Attempt to get the player currently displayed by fullscreen
        val fullScreenPlayer = binding.playerView.player

        // Check if the video feed player is not null
        if (videoFeedPlayer != null) {
            // If the video feed holds the player, switch it to fullscreen
            PlayerView.switchTargetView(
                videoFeedPlayer,
                feedPlayerView,
                binding.playerView
            )
            return
        }
        // If the video feed player is null, move the fullscreen player back to the feed
        if (fullScreenPlayer != null) {
            PlayerView.switchTargetView(fullScreenPlayer, binding.playerView, feedPlayerView)
        }
    }

    private fun updatePaddingForInsets(binding: FragmentFullscreenVideoBinding) {
        // Only the top system-bar inset is applied, to the app bar; a zero top keeps the current
        // padding. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            if (insets.top > 0) {
                binding.appBarLayout.setPadding(
                    binding.appBarLayout.paddingLeft,
                    insets.top,
                    binding.appBarLayout.paddingRight,
                    binding.appBarLayout.paddingBottom
                )
            }
            windowInsets
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this) {
            mBinding?.let {
                switchPlayerTargetView(it)
            }
            viewModel.feedVideoPlayerView = null
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cast selects the ControllerVisibilityListener overload so that passing null is
        // unambiguous.
        mBinding?.playerView?.setControllerVisibilityListener(null as PlayerView.ControllerVisibilityListener?)
        // Stops a queued auto-hide from running after the view is gone.
        mainHandler.removeCallbacks(hidePlayerViewRunnable)
        mBinding = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onDetach() {
        super.onDetach()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @OptIn(UnstableApi::class)
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        mBinding?.let {
            // The overlay appears on the first move of a drag and is hidden again in onScrubStop.
            if (it.videoSeekTime.root.visibility != View.VISIBLE) {
                it.videoSeekTime.root.visibility = View.VISIBLE
            }
            // Formats as minutes and seconds; for example, a position of 65000 ms gives 1:05.
            it.videoSeekTime.seekTimeCurrent.text = Util.getStringForTime(formatBuilder, formatter, position)
            it.videoSeekTime.seekTimeDuration.text = Util.getStringForTime(formatBuilder, formatter, videoDurationMs)
        }
    }

    @OptIn(UnstableApi::class)
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        // Cancels any pending auto-hide so the controller stays up while the user drags.
        mainHandler.removeCallbacks(hidePlayerViewRunnable)
    }

    @OptIn(UnstableApi::class)
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Restarts the three-second hide timer whether or not the scrub was canceled.
        mainHandler.postDelayed(hidePlayerViewRunnable, CONTROL_SHOW_TIMEOUT_MS)
        mBinding?.let {
            if (it.videoSeekTime.root.visibility == View.VISIBLE) {
                it.videoSeekTime.root.visibility = View.GONE
            }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onVisibilityChanged(visibility: Int) {
        // Clears any queued hide first so at most one is pending at a time.
        mainHandler.removeCallbacks(hidePlayerViewRunnable)
        if (visibility == View.VISIBLE) {
            windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
            mBinding?.appBarLayout?.animate()?.alpha(1f)?.start()
            mainHandler.postDelayed(hidePlayerViewRunnable, CONTROL_SHOW_TIMEOUT_MS)
        } else {
            windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
            mBinding?.appBarLayout?.animate()?.alpha(0f)?.start()
        }
    }

    /**
     * Display the fragment in full screen mode.
     *
     * @param fragmentManager The FragmentManager used to manage the fragment.
     */
    fun show(fragmentManager: FragmentManager) {
        // Hides every fragment now in the manager and adds this one to the container. Popping the
        // back stack reverses both steps, reshowing the hidden fragments.
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            fragmentManager.fragments.forEach { fragment ->
                hide(fragment)
            }
            add(com.oplus.community.shorts.R.id.container, this@FullscreenVideoFragment, TAG)
            addToBackStack("back_stack_state_video_feed")
            commit()
        }
    }
}
