/*
 * Drives one YouTubePlayerView as an IVideo. It takes a single link or a media list, extracts a
 * video id, and shows the view only when an id is found. The first valid id starts player
 * initialization through init, and later ids are cued on the stored player. The player arrives
 * asynchronously in onReady, so currentVideoId holds the latest request and the ready callback
 * cues it if it changed meanwhile. Playing, paused and ended states and fullscreen changes are
 * reported to the action listener, and isFullScreen backs exitFullScreen and hasFullScreen.
 */
package com.oplus.community.common.ui.helper

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.oplus.community.common.Config
import com.oplus.community.common.entity.video.IVideo
import com.oplus.community.common.entity.video.IVideoActionListener
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.ExternalMedia
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

internal class YoutubePlayerHelper(
    private var youtubePlayerView: YouTubePlayerView?,
    private val owner: LifecycleOwner?,
    private var videoActionListener: IVideoActionListener?
) : IVideo {

    companion object {

        private const val TAG = "YoutubePlayerHelper"
    }

    private var currentVideoId: String? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var isFullScreen = false
    private var isInitYouTubePlayer = false

    /**
     * Only the first YouTube entry is used, and later ones are ignored; a null list or no match
     * gives null.
     */
    private fun filterVideoLink(mediaList: List<ExternalMedia>?): String? {
        mediaList?.forEach {
            if (it.isVideoYoutube) {
                return Config.formatUtils.getVideoLink(it.url)
            }
        }
        return null
    }

    private fun initYouTubePlayer(youtubeId: String?) {
        // With a null owner nothing is initialized, and because the init flag is already set,
        // later ids are cued against a player that never arrives.
        owner?.let { owner ->
            youtubePlayerView?.init(youtubeId, owner, { youtubePlayer ->
                this.youTubePlayer = youtubePlayer
                // Example: init started with id A, then B was loaded before onReady ran;
                // currentVideoId is B, so B is cued after A.
                if (currentVideoId != youtubeId) cueYoutube(currentVideoId)
            }) { yPlayer, state ->
                youTubePlayer = yPlayer
                // PLAYING reports true; PAUSED and ENDED report false; buffering and other states
                // report nothing.
                when (state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        videoActionListener?.onActionCallback(this, true)
                    }
                    PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> {
                        videoActionListener?.onActionCallback(this, false)
                    }
                    else -> {}
                }
            }
            // Both fullscreen callbacks carry no flag, so isFullScreen is updated first and
            // hasFullScreen then tells them apart.
            youtubePlayerView?.addFullscreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    isFullScreen = true
                    videoActionListener?.onFullScreenCallback(this@YoutubePlayerHelper)
                }

                override fun onYouTubePlayerExitFullScreen() {
                    isFullScreen = false
                    videoActionListener?.onFullScreenCallback(this@YoutubePlayerHelper)
                }

            })
        }
    }


    /**
     * Until onReady has stored the player this does nothing. onReady cues the first id, or the
     * latest id if a newer one was loaded meanwhile.
     */
    private fun cueYoutube(tempVideoId: String?) {
        LogUtils.e(TAG, "cueYoutube tempVideoId=$tempVideoId")
        if (tempVideoId != null) {
            youTubePlayer?.cueVideo(tempVideoId, 0F)
        }
    }

    fun handleSingleVideoLink(url: String?) {
        loadVideoData(Config.formatUtils.getVideoLink(url))
    }

    fun handleVideoLinkForList(mediaList: List<ExternalMedia>?) {
        loadVideoData(filterVideoLink(mediaList))
    }

    private fun loadVideoData(videoId: String?) {
        // A null or empty id hides the view and returns early, keeping the previous id and player.
        youtubePlayerView?.visibility = if (videoId.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (videoId.isNullOrEmpty()) return
        currentVideoId = videoId
        // The flag is set before initializing, so only the first non-empty id starts
        // initialization, even while onReady is still pending.
        if (!isInitYouTubePlayer) {
            isInitYouTubePlayer = true
            initYouTubePlayer(videoId)
        } else {
            cueYoutube(videoId)
        }
    }

    override fun exitFullScreen() {
        // toggleFullscreen flips the mode, so it is called only while fullscreen is on.
        if (isFullScreen) youTubePlayer?.toggleFullscreen()
    }

    override fun isVideoLink(): Boolean {
        return true
    }

    override fun pausePlay() {
        LogUtils.e(TAG, "pausePlayYoutube")
        // Pausing is skipped until some id has been loaded.
        if (currentVideoId != null) {
            youTubePlayer?.pause()
        }
    }

    override fun hasFullScreen(): Boolean {
        return isFullScreen
    }
}
