/*
 * Defines a player for the video part of a motion photo. Callers set a data source, call prepare
 * or prepareAsync, then play, pause or seek. Registered MotionPhotoListener objects receive its
 * events, and release ends its use. The data source can be a whole FileDescriptor or a range of
 * one given by offset and length.
 */
package com.oplus.community.motion.view.player

import android.view.Surface
import android.view.SurfaceHolder
import java.io.FileDescriptor
import java.io.IOException

@Suppress("TooManyFunctions")
/**
 * Motion Photo Player
 */
interface MotionPhotoPlayer {
    @Throws(IOException::class)
    fun setDataSource(fd: FileDescriptor, offset: Long, length: Long)
    fun setDataSource(fd: FileDescriptor)
    fun getCurrentTimeMs(): Long
    fun getDuration(): Long
    fun getVideoHeight(): Int
    fun getVideoWidth(): Int
    fun isPlaying(): Boolean
    fun isPrepared(): Boolean
    fun pause()
    fun play()
    fun playTo(position: Long)
    @Throws(IOException::class)
    fun prepare()
    fun prepareAsync()
    fun release()
    fun removeListener(motionPhotoListener: MotionPhotoListener)
    fun reset()
    fun resetPosition()
    fun seekTo(position: Long)
    fun setDisplay(surfaceHolder: SurfaceHolder?)
    fun setListener(motionPhotoListener: MotionPhotoListener)
    fun setSurface(surface: Surface?)
    fun stop()
}
