/*
 * Adapts android.media.MediaPlayer to the OLivePlayer interface by forwarding surface,
 * data-source, prepare, seek and playback calls to one player instance. The player's prepared,
 * completion and error callbacks go out to every registered OLivePlayerListener, while info
 * callbacks only update the prepared flag. That flag turns true only once the first video frame
 * renders. It is cleared when the surface or display is detached, on error and on release. playTo
 * restarts from zero and uses a coroutine on the supplied scope to pause after a delay, and play
 * and release cancel that pending pause.
 */
package com.oplus.community.olive.view.player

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

class OLiveMediaPlayerImpl(private val scope: CoroutineScope) : OLivePlayer {

    private var mediaPlayer = MediaPlayer()
    /**
     * A copy-on-write list lets a listener add or remove listeners from inside a callback without
     * breaking the iteration in the notify methods.
     */
    private var listeners = CopyOnWriteArrayList<OLivePlayerListener>()
    private var prepared = false
    private var pauseJob: Job? = null

    init {
        mediaPlayer.setOnPreparedListener {
            notifyPrepared()
        }
        mediaPlayer.setOnCompletionListener {
            notifyComplete()
        }
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            notifyError(what)
        }
        mediaPlayer.setOnInfoListener { mp, what, extra ->
            notifyInfo(what)
        }
    }

    override fun setSurface(surface: Surface?) {
        if (surface == null) {
            prepared = false
        }
        mediaPlayer.setSurface(surface)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        if (holder == null) {
            prepared = false
        }
        mediaPlayer.setDisplay(holder)
    }

    override fun setDataSource(fd: FileDescriptor) {
        mediaPlayer.setDataSource(fd)
    }

    @Throws(IOException::class)
    override fun setDataSource(
        fd: FileDescriptor,
        offset: Long,
        length: Long,
    ) {
        mediaPlayer.setDataSource(fd, offset, length)
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also invoke the
     * completion listener.
     */
    private fun notifyError(what: Int): Boolean {
        prepared = false
        listeners.forEach { it.onError(what) }
        return true
    }

    private fun notifyPrepared() {
        listeners.forEach {
            it.onPrepared()
        }
    }

    private fun notifyInfo(what: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> prepared = true
        }
        return true
    }

    private fun notifyComplete() {
        listeners.forEach {
            it.onComplete()
        }
    }

    override fun getCurrentTimeMs(): Long {
        return mediaPlayer.currentPosition.toLong()
    }

    override fun getDuration(): Long {
        return mediaPlayer.duration.toLong()
    }

    override fun getVideoHeight(): Int = mediaPlayer.videoHeight

    override fun getVideoWidth(): Int = mediaPlayer.videoWidth

    override fun isPlaying(): Boolean = mediaPlayer.isPlaying

    override fun isPrepared(): Boolean = prepared

    override fun pause() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    override fun play() {
        // Cancels an earlier playTo timer so it cannot pause this new playback.
        pauseJob?.cancel()
        mediaPlayer.seekTo(0)
        mediaPlayer.start()
    }

    /**
     * The delay is measured from the restart at zero, so playTo(1500) on a 3000 ms clip pauses
     * about 1.5 s in. A position of 0, a negative one, or one at or beyond the duration plays to
     * the end.
     */
    override fun playTo(position: Long) {
        play()
        if (position <= 0 || position >= getDuration()) return
        pauseJob = scope.launch {
            delay(position)
            if (isPlaying()) mediaPlayer.pause()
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
        pauseJob?.cancel()
        mediaPlayer.release()
        listeners.clear()
        prepared = false
    }

    override fun removeListener(oLivePlayerListener: OLivePlayerListener) {
        listeners.remove(oLivePlayerListener)
    }

    override fun reset() {
        mediaPlayer.reset()
    }

    override fun resetPosition() {
        mediaPlayer.seekTo(0)
    }

    override fun seekTo(position: Long) {
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST)
    }

    /**
     * Does nothing when paused or idle. Otherwise reset returns the player to idle, so a data
     * source must be set and prepared again before playing.
     */
    override fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.reset()
        }
    }

    override fun setListener(oLivePlayerListener: OLivePlayerListener) {
        listeners.add(oLivePlayerListener)
    }

    companion object
}
