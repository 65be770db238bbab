/*
 * Contract for a playable video that can pause, leave full screen and report its state.
 */
package com.oplus.community.common.entity.video

interface IVideo {
    fun isVideoLink(): Boolean

    fun pausePlay()
    fun exitFullScreen()

    fun hasFullScreen(): Boolean
}
