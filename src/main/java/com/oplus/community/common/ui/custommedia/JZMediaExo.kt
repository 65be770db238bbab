/*
 * Drives an ExoPlayer behind Jzvd's media interface. Jzvd's calls (prepare, start, seek, volume)
 * go to the player, and the Player.Listener callbacks turn its events back into Jzvd's onPrepared,
 * onCompletion, onInfo, onSeekComplete and onError. The first SurfaceTexture offered is saved in
 * SAVED_SURFACE and starts the first prepare, and later views reuse it. Each prepare releases the
 * player before it, so one instance holds at most one ExoPlayer.
 */
package com.oplus.community.common.ui.custommedia

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd

/**
 * Jzvd's media interface on Media3's ExoPlayer (the community video views play through it, see
 * VideoPlayerView.setupViaExo). The player lives on the main thread and reports to the Jzvd view.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaInterface(jzvd), Player.Listener {

    private var player: ExoPlayer? = null
    /**
     * Makes onPrepared fire once per prepare; release resets it.
     */
    private var prepared = false

    override fun prepare() {
        // Releasing first means a repeated prepare never leaves an old player or listener behind.
        release()
        handler = Handler(Looper.getMainLooper())
        val dataSource = jzvd.jzDataSource
        player = ExoPlayer.Builder(jzvd.context).build().apply {
            addListener(this@JZMediaExo)
            setMediaItem(MediaItem.fromUri(dataSource.currentUrl.toString()))
            // REPEAT_MODE_ONE loops the item, so STATE_ENDED, and with it onCompletion, is never
            // reached while looping is on.
            repeatMode = if (dataSource.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            SAVED_SURFACE?.let { setVideoSurface(Surface(it)) }
            // Playback starts as soon as the player is ready, with no start call needed.
            playWhenReady = true
            prepare()
        }
    }

    override fun start() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun isPlaying(): Boolean = player?.isPlaying == true

    override fun seekTo(time: Long) {
        player?.seekTo(time)
    }

    override fun release() {
        player?.removeListener(this)
        player?.release()
        player = null
        prepared = false
    }

    override fun getCurrentPosition(): Long = player?.currentPosition ?: 0L

    /**
     * duration stays C.TIME_UNSET until the media's length is known; that case is reported as 0.
     */
    override fun getDuration(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // ExoPlayer has a single volume, so the two channels are averaged: 1.0 and 0.0 give 0.5.
        player?.volume = (leftVolume + rightVolume) / 2
    }

    override fun setSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        player?.setVideoSurface(surface)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // READY comes again after each seek or rebuffer; Jzvd is told it is prepared once.
            Player.STATE_READY -> if (!prepared) {
                prepared = true
                jzvd.onPrepared()
            }
            Player.STATE_ENDED -> jzvd.onCompletion()
            else -> Unit
        }
        // The buffered percentage is sent only on state changes, so progress moves at those
        // moments and not continuously.
        player?.let { jzvd.setBufferProgress(it.bufferedPercentage) }
    }

    override fun onRenderedFirstFrame() {
        // The first frame is reported with MediaPlayer's rendering-start code, so Jzvd gets the
        // same info code as from MediaPlayer.
        jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only jumps caused by a seek count; repeat wraps and other discontinuities don't report
        // seek completion.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) jzvd.onSeekComplete()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Media3's error code is passed as Jzvd's first value; the second is always 0.
        jzvd.onError(error.errorCode, 0)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The first surface is kept for the process, as Jzvd's own media system does, so a view
        // that comes back (list scroll, full screen) shows the same picture.
        val saved = SAVED_SURFACE
        if (saved == null) {
            SAVED_SURFACE = surface
            // The first texture is both saved and used to start prepare, so playback waits for the
            // view's surface.
            prepare()
        } else {
            // Later views get the saved texture instead of their own, so the picture carries on.
            jzvd.textureView.setSurfaceTexture(saved)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returning false tells the TextureView not to release the SurfaceTexture, which has to stay
     * alive while it is saved for reuse.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
