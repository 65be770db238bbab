/*
 * Wraps a TBL media player in a TextureView so a video can be loaded, prepared asynchronously,
 * played, paused, seeked and released from the view. The constructor creates the player and hooks
 * up its size, prepare, event and error callbacks, and the surface callbacks hand the texture's
 * Surface to the player. The flags isAllowPlay, isVideoPrepared, isVideoPause and isVideoPlaying
 * are shared between the public calls and the prepare callback. After a source is set, calls that
 * arrive before preparation finishes are held back or stored, and only afterwards reach the player
 * directly.
 */
package com.heytap.store.base.core.widget.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.heytap.store.base.core.R
import com.heytap.store.base.core.datareport.helper.ReportPageHelper
import com.heytap.store.platform.tools.LogUtils
import com.oplus.tblplayer.IMediaPlayer
import com.oplus.tblplayer.TBLPlayerManager

class VideoTextureView @JvmOverloads constructor(context: Context,
                                                 attributeSet: AttributeSet? = null,
                                                 defStyle: Int = 0) :
    TextureView(context, attributeSet, defStyle), TextureView.SurfaceTextureListener {

    /**
     * isVideoPause and isVideoPlaying record the last pause or play call, and playVideo uses them
     * to choose between resuming and restarting.
     */
    private var isVideoPause: Boolean = false
    /**
     * Decides whether a finished prepare starts playback on its own: setVideoPath sets it, while
     * pause, stop, reset and release clear it.
     */
    private var isAllowPlay: Boolean = false
    private var isVideoPrepared = false
    private var isVideoPlaying = false

    private lateinit var mediaPlayer: IMediaPlayer
    private var seekPosition = 0L
    private var videoSurface: Surface? = null
    private var videoErrorListener: VideoErrorListener? = null
    private var isDefaultMute = true

    internal var videoPlayerListener: VideoPlayerListener? = null

    /**
     * Playback starts at the stored seekPosition, and only if isAllowPlay is still set when
     * preparation ends.
     */
    private val onPreparedListener: IMediaPlayer.OnPreparedListener = IMediaPlayer.OnPreparedListener { mp ->
        LogUtils.d(TAG, "video is prepared")
        this.isVideoPrepared = true
        if (isAllowPlay) {
            mediaPlayer.seekTo(seekPosition)
            mediaPlayer.start()
        }
    }

    private val onPlayEventListener: IMediaPlayer.OnPlayerEventListener = object : IMediaPlayer.OnPlayerEventListener {
        override fun onPlayerStateChanged(mediaPlayer: IMediaPlayer?, statusCode: Int) {
            // Forwards each state code to videoPlayerListener when one is set.
            videoPlayerListener?.onPlayEvent(statusCode)?: return
        }

        override fun onDownstreamSizeChanged(mediaPlayer: IMediaPlayer?, i: Int, i2: Int, i3: Int, f: Float) {
        }

        override fun onIsPlayingChanged(mediaPlayer: IMediaPlayer?, isPlaying: Boolean) {
        }
    }

    fun playViewFromStart() {
        playViewFromStart(0)
    }

    /**
     * Does nothing until the player is prepared, so here seekTo always goes straight to the
     * player.
     */
    fun playViewFromStart(position: Long) {
        LogUtils.d(TAG, "playViewFromPosition, is video prepared position: $position")
        if (isVideoPrepared) {
            seekTo(position)
            mediaPlayer.start()
        }
    }

    /**
     * Fits the view to the video's aspect ratio: a landscape video keeps the view's width, and any
     * other keeps its height. For example, 1920x1080 in a 1080-wide view gives a ratio of 1.778
     * and a height of 607.
     */
    private fun changeVideoSize() {
        val videoWidth: Int = mediaPlayer.videoWidth
        val videoHeight: Int = mediaPlayer.videoHeight
        var width = 0
        var height = 0
        LogUtils.d(TAG, "before changed: videoWidth is $videoWidth, videoHeight is $videoHeight, width is ${this.width} height is ${this.height}")
        val videoRadio: Float = videoWidth.toFloat() / videoHeight
        if (videoWidth > videoHeight) {
            width = this.width
            height = (width / videoRadio).toInt()
        } else {
            height = this.height
            width = (height * videoRadio).toInt()
        }
        // Requires the parent to be a FrameLayout, because the cast throws otherwise.
        val layoutParams = this.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.gravity = Gravity.CENTER
        this.layoutParams = layoutParams
        LogUtils.d(TAG, "after changed: videoRadio is $videoRadio videoWidth is $width, videoHeight is $height, width is ${this.width} height is ${this.height}")
    }

    init {
        val typedArr = context.obtainStyledAttributes(attributeSet, R.styleable.VideoTextureView)
        // Defaults to true when the attribute is absent, so the view starts silent unless the
        // layout turns this off.
        isDefaultMute = typedArr.getBoolean(R.styleable.VideoTextureView_default_mute, true)
        init()
    }

    private fun init() {
        // The player is created here during construction, so every later method can use
        // mediaPlayer without checking it.
        mediaPlayer = TBLPlayerManager.createPlayer(context, null)
        mediaPlayer.setOnVideoSizeChangedListener { _, _, _, _, _ ->
            changeVideoSize()
        }
        surfaceTextureListener = this
        if (isDefaultMute) {
            mute()
        }
        mediaPlayer.setOnPreparedListener(onPreparedListener)
        mediaPlayer.setOnPlayerEventListener(onPlayEventListener)
        // Each error goes to the optional listener and is also reported with the data source and
        // extra text.
        mediaPlayer.setOnErrorListener { _, errType, errorCode, extra ->
            videoErrorListener?.onErrorEvent(errType, errorCode, extra)
            ReportPageHelper.reportVideoError(errorCode.toString(), "${mediaPlayer.dataSource} $extra", "tbl")
            return@setOnErrorListener true
        }
    }

    fun clear() {
        LogUtils.d(TAG, "clear, $mediaPlayer")
        mediaPlayer.release()
    }

    fun getCurPosition(): Long {
        return mediaPlayer.currentPosition
    }

    fun getDuration(): Long {
        return mediaPlayer.duration
    }

    fun getPlaybackState(): Int {
        return mediaPlayer.playbackState
    }

    fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    fun mute() {
        mediaPlayer.setVolume(0f)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The Surface is kept in a field so that onSurfaceTextureDestroyed can release it.
        videoSurface = Surface(surface)
        this.mediaPlayer.setSurface(videoSurface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the view release the SurfaceTexture; the wrapping Surface is released here.
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    fun pause() {
        LogUtils.d(TAG, "pause, is video prepared: $isVideoPrepared")
        // isAllowPlay is cleared even before preparation, so a pending prepare does not auto-start.
        isAllowPlay = false
        if (isVideoPrepared) {
            mediaPlayer.pause()
        }
        isVideoPlaying = false
        isVideoPause = true
    }

    fun playVideo() {
        LogUtils.d(TAG, "playVideo, is video prepared: $isVideoPrepared")
        // Before preparation nothing reaches the player, and only a pending pause is undone.
        if (!isVideoPrepared) {
            // Playing again restores the auto-start that a pause before preparation cleared.
            if (isVideoPause) isAllowPlay = true
            return
        }
        // Resumes from the current position after a pause, and otherwise restarts from position 0.
        if (isVideoPause && !isVideoPlaying){
            mediaPlayer.start()
        } else {
            playViewFromStart()
        }
        isVideoPlaying = true
    }

    fun release() {
        isAllowPlay = false
        // With the flag cleared, play and seek calls are held back until a new source finishes
        // preparing.
        isVideoPrepared = false
        mediaPlayer.release()
    }

    fun reset() {
        isAllowPlay = false
        isVideoPrepared = false
        mediaPlayer.reset()
    }

    fun restart() {
        // Reloads the current data source, which prepares again and auto-starts at seekPosition.
        this.setVideoPath(mediaPlayer.dataSource)
    }

    fun seekTo(sec: Long) {
        if (isVideoPrepared) {
            mediaPlayer.seekTo(sec)
        } else {
            // The stored position is applied by onPreparedListener and is never cleared, so later
            // prepares also start there.
            seekPosition = sec
        }
    }

    fun setLoopingPlay(isLooping: Boolean) {
        this.mediaPlayer.isLooping = isLooping
    }

    fun setVideoErrorListener(pVideoErrorListener: VideoErrorListener?) {
        videoErrorListener = pVideoErrorListener
    }

    fun setVideoPath(path: String) {
        LogUtils.d(TAG, "setVideoPath: $path")
        // Cleared first, so that calls made during preparation are deferred. If reset, setting the
        // source or prepareAsync throws, the error is only logged and the flag stays false.
        this.isVideoPrepared = false
        try {
            this.mediaPlayer.reset()
            this.mediaPlayer.dataSource = path
            this.isAllowPlay = true
            this.mediaPlayer.prepareAsync()
        } catch (err: Exception) {
            LogUtils.d(TAG, "setVideoPath: err[${err.toString()}] happen")
        }

    }

    fun setVideoPlayerListener(pVideoPlayerListener: VideoPlayerListener?) {
        videoPlayerListener = pVideoPlayerListener
    }

    fun setVideoUri(context: Context, uri: Uri) {
        // Unlike setVideoPath, this leaves isAllowPlay unchanged, so a finished prepare
        // auto-starts only if an earlier call left the flag set.
        this.isVideoPrepared = false
        try {
            this.mediaPlayer.reset()
            this.mediaPlayer.setDataSource(uri)
            this.mediaPlayer.prepareAsync()
        } catch (err: Exception) {
            LogUtils.d(TAG, "setVideoPath: err[${err.toString()}] happen")
        }
    }

    fun setVolume(volume: Float) {
        this.mediaPlayer.setVolume(volume)
    }

    fun stop() {
        // isVideoPrepared stays set, so a later playVideo goes straight to the player.
        isAllowPlay = false
        this.mediaPlayer.stop()
    }

    interface VideoErrorListener {
        fun onErrorEvent(errorType: Int, errorCode: Int, extra: String?)
    }

    interface VideoPlayerListener {
        fun onPlayEvent(code: Int)
    }

    companion object {
        const val TAG = "VideoTextureView"
    }


}
