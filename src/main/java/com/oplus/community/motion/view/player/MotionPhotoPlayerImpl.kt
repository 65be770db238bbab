/*
 * Wraps one Android MediaPlayer and forwards its prepared, completion and error callbacks to every
 * registered listener. isPrepared tracks whether a video frame has actually been rendered. It is
 * set by the rendering-start info event and cleared on error, on a null surface or display, and on
 * release. play always restarts from zero, and playTo also starts a coroutine in the given scope
 * that pauses after a delay. A data source and prepare must come before play.
 */
package com.oplus.community.motion.view.player

import android.media.MediaPlayer
import android.view.Surface
import android.view.SurfaceHolder
import java.io.FileDescriptor
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class MotionPhotoPlayerImpl(
    private val scope: CoroutineScope
) : MotionPhotoPlayer {

    companion object {
        private const val TAG = "MotionPhotoPlayerImpl"
    }

    /**
     * These lambdas use isPrepared and the listener list, which are set up after this property.
     * That is fine only because MediaPlayer cannot fire callbacks before a data source is set.
     */
    internal val mediaPlayer: MediaPlayer = MediaPlayer().apply {
        setOnPreparedListener { player ->
            notifyPlayerListener { onPrepared() }
        }
        setOnCompletionListener { player ->
            notifyPlayerListener { onComplete() }
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        setOnErrorListener { _, what, _ ->
            isPrepared = false
            notifyPlayerListener { onError(what) }
            true
        }
        setOnInfoListener { mp, what, extra ->
            when (what) {
                // onPrepared does not set the flag, so isPrepared stays false until the first
                // frame is drawn.
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    isPrepared = true
                }
            }
            true
        }
    }

    private var isPrepared = false
    private var pauseJob: Job? = null

    /**
     * The copy-on-write list lets a listener remove itself during notification without a
     * ConcurrentModificationException.
     */
    private val playerListenerList = CopyOnWriteArrayList<MotionPhotoListener>()

    @Throws(IOException::class)
    override fun setDataSource(
        fd: FileDescriptor,
        offset: Long,
        length: Long
    ) {
        mediaPlayer.setDataSource(fd, offset, length)
    }

    override fun setDataSource(fd: FileDescriptor) {
        mediaPlayer.setDataSource(fd)
    }

    override fun getCurrentTimeMs(): Long {
        return mediaPlayer.currentPosition.toLong()
    }

    override fun getDuration(): Long {
        return mediaPlayer.duration.toLong()
    }

    override fun getVideoHeight(): Int {
        return mediaPlayer.videoHeight
    }

    override fun getVideoWidth(): Int {
        return mediaPlayer.videoWidth
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun isPrepared(): Boolean {
        return isPrepared
    }

    override fun pause() {
        // pause is called only while playing, because MediaPlayer does not allow it in every
        // state.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    override fun play() {
        // Cancels the pause left by an earlier playTo, so it cannot cut this playback short.
        pauseJob?.cancel()
        mediaPlayer.seekTo(0)
        mediaPlayer.start()
    }

    override fun playTo(position: Long) {
        play()
        // Example: duration 3000 and position 1200 pause about 1.2 s of wall time after start.
        // Position 0 or 3000 plays to the end.
        if (position > 0 && position < getDuration()) {
            pauseJob = scope.launch {
                delay(position)
                if (isPlaying()) {
                    mediaPlayer.pause()
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun prepare() {
        mediaPlayer.prepare()
    }

    override fun prepareAsync() {
        mediaPlayer.prepareAsync()
    }

    override fun release() {
        // The pending pause is cancelled first, so it cannot touch the player after release.
        pauseJob?.cancel()
        mediaPlayer.release()
        playerListenerList.clear()
        isPrepared = false
    }

    override fun removeListener(motionPhotoListener: MotionPhotoListener) {
        playerListenerList.remove(motionPhotoListener)
    }

    override fun reset() {
        mediaPlayer.reset()
    }

    override fun resetPosition() {
        mediaPlayer.seekTo(0)
    }

    override fun seekTo(position: Long) {
        // SEEK_CLOSEST lands on the exact frame, unlike the default-mode seekTo(0) used by play
        // and resetPosition.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST)
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        // With no surface nothing can be shown, so the flag waits for the next rendering-start
        // event.
        if (surfaceHolder == null) {
            isPrepared = false
        }
        mediaPlayer.setDisplay(surfaceHolder)
    }

    override fun setListener(motionPhotoListener: MotionPhotoListener) {
        playerListenerList.add(motionPhotoListener)
    }

    override fun setSurface(surface: Surface?) {
        if (surface == null) {
            isPrepared = false
        }
        mediaPlayer.setSurface(surface)
    }

    override fun stop() {
        // stop and reset run only while playing. After them the player is idle and needs a new
        // data source and prepare.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
    }

    /**
     * Being inline, the block is not allocated as an object for each notification.
     */
    private inline fun notifyPlayerListener(
        block: MotionPhotoListener.() -> Unit
    ) {
        playerListenerList.forEach { listener ->
            listener.block()
        }
    }
}
