/*
 * One transition: source state, target state, triggering event and handler.
 */
package com.oplus.community.motion.view.view

data class StateProcess(
    val from: MotionPhotoState,
    val to: MotionPhotoState,
    val event: Event,
    val func: () -> Unit
)
