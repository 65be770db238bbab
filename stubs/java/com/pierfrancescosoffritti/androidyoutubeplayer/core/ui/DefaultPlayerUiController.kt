// Stand-in for the YouTube player library's 10.x core.ui.DefaultPlayerUiController (10.x is not served; in the served
// 12.1.0 it moved to the custom-ui module, which is not served): a plain UI over the 12.x player. A tap plays or
// pauses, the corner button asks the 12.x player for full screen (neither while the player view is disabled), and
// the full-screen view that the 12.x YouTubePlayerView hands over is shown over the window until it exits.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class DefaultPlayerUiController(playerView: YouTubePlayerView, player: YouTubePlayer) {
    private val tracker = YouTubePlayerTracker().also { player.addListener(it) }
    private var fullscreenView: View? = null

    val rootView: View = FrameLayout(playerView.context).apply {
        // Here a tap anywhere plays or pauses; the library's controller has its own play/pause
        // button, seek bar, title and menu, and a tap on its panel only shows or hides those
        // controls.
        setOnClickListener {
            if (!playerView.isEnabled) return@setOnClickListener
            if (tracker.state == PlayerConstants.PlayerState.PLAYING) player.pause() else player.play()
        }
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_zoom)
            setOnClickListener { if (playerView.isEnabled) player.toggleFullscreen() }
        }, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    init {
        playerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                this@DefaultPlayerUiController.fullscreenView = fullscreenView
                (playerView.rootView as? ViewGroup)?.addView(fullscreenView, MATCH_PARENT, MATCH_PARENT)
            }

            override fun onExitFullscreen() {
                fullscreenView?.let { (it.parent as? ViewGroup)?.removeView(it) }
                fullscreenView = null
            }
        })
    }
}
