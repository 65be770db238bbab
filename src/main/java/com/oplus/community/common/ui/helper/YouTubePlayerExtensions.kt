/*
 * Sets up a YouTubePlayerView for a lifecycle owner. It registers the view as a lifecycle
 * observer, then initializes it with a listener and with IFrame options that hide the built-in
 * controls. When the player is ready, the listener installs the default UI controller, cues the
 * optional video id at time zero without playing, and hands the player to the caller. Every state
 * change goes to the caller first; an ended video is then rewound and left paused at the start.
 * Other player events are only logged.
 */
package com.oplus.community.common.ui.helper

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.logger.LogUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController

internal fun YouTubePlayerView.init(
    videoId: String?,
    owner: LifecycleOwner,
    playerCallback: ((YouTubePlayer) -> Unit)? = null,
    playerStateCallback: ((YouTubePlayer, PlayerConstants.PlayerState) -> Unit)? = null
) {
    // The observer is added before initialize, so the view is tied to the owner's lifecycle before
    // any loading starts.
    owner.lifecycle.addObserver(this)
    // The options below pass controls(0), which hides the IFrame's own controls, so only the
    // custom UI set in onReady is shown.
    initialize(object : AbstractYouTubePlayerListener() {


        @SuppressLint("WrongConstant")
        override fun onReady(youTubePlayer: YouTubePlayer) {
            LogUtils.e("YouTubePlayerView", "YouTubePlayerListener onReady")
            // The default controller is built from this view and the ready player, and its root
            // view becomes the player UI.
            val controller = DefaultPlayerUiController(this@init, youTubePlayer)
            setCustomPlayerUi(controller.rootView)
            // cueVideo loads the video without starting it; a null id leaves the player empty
            // until something else cues one.
            videoId?.let { youTubePlayer.cueVideo(it, 0.0F) }
            playerCallback?.invoke(youTubePlayer)
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
            super.onStateChange(youTubePlayer, state)
            LogUtils.e("YouTubePlayerView", "YouTubePlayerListener onStateChange state $state")
            // The caller sees every state, including ENDED, before the rewind below runs.
            playerStateCallback?.invoke(youTubePlayer, state)
            when {
                state == PlayerConstants.PlayerState.ENDED -> {
                    // On ENDED the video seeks to 0 s, and play followed at once by pause leaves
                    // it paused at the start.
                    youTubePlayer.seekTo(0f)
                    youTubePlayer.play()
                    youTubePlayer.pause()
                }
            }
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            super.onError(youTubePlayer, error)
            LogUtils.e("YouTubePlayerView", "YouTubePlayerListener onError")
        }

        override fun onApiChange(youTubePlayer: YouTubePlayer) {
            super.onApiChange(youTubePlayer)
            LogUtils.e("YouTubePlayerView", "YouTubePlayerListener onApiChange")
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
            super.onVideoId(youTubePlayer, videoId)
            LogUtils.e("YouTubePlayerView", "YouTubePlayerListener onVideoId $videoId")
        }
    },
        IFramePlayerOptions.Builder()
            .controls(0)
            .build()
    )
}
