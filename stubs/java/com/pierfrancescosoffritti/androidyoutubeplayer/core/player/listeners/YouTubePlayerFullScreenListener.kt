// Stand-in for the YouTube player library's 10.x YouTubePlayerFullScreenListener (10.x is not served; the served
// 12.1.0 has FullscreenListener instead): a 12.x FullscreenListener that hands enter and exit on to the 10.x callbacks.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners

import android.view.View

interface YouTubePlayerFullScreenListener : FullscreenListener {
    fun onYouTubePlayerEnterFullScreen()
    fun onYouTubePlayerExitFullScreen()

    /**
     * The 12.x view and exit callback are dropped, as the 10.x callbacks take no arguments.
     */
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) = onYouTubePlayerEnterFullScreen()
    override fun onExitFullscreen() = onYouTubePlayerExitFullScreen()
}
