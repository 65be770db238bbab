/*
 * Adapts MotionPhotoPlayer callbacks to Kotlin lambdas. addListener wraps four lambdas, each
 * defaulting to a no-op, in one listener, registers it with setListener and returns it for later
 * removal. doOnPrepared registers a listener that acts only on the prepare event and detaches
 * itself first.
 */
package com.oplus.microfiche.internal.util

import com.oplus.community.motion.view.player.MotionPhotoListener
import com.oplus.community.motion.view.player.MotionPhotoPlayer

fun MotionPhotoPlayer.addListener(
    onPrepared: () -> Unit = {},
    onProgress: (currentPosition: Int) -> Unit = {},
    onComplete: () -> Unit = {},
    onError: (errorCode: Int) -> Unit = {}
): MotionPhotoListener {
    val listener = object : MotionPhotoListener {

        override fun onPrepared() = onPrepared.invoke()

        override fun onProgress(currentPosition: Int) = onProgress.invoke(currentPosition)

        override fun onComplete() = onComplete.invoke()

        override fun onError(errorCode: Int) = onError.invoke(errorCode)
    }
    setListener(listener)
    return listener
}

fun MotionPhotoPlayer.doOnPrepared(
    action: (MotionPhotoPlayer) -> Unit
) = setListener(object : MotionPhotoListener {

    override fun onPrepared() {
        // Detaching before running action keeps a later prepare event from running it again.
        this@doOnPrepared.removeListener(this)
        action(this@doOnPrepared)
    }

    override fun onProgress(currentPosition: Int) {
    }

    override fun onComplete() {
    }

    override fun onError(errorCode: Int) {
    }
})
