/*
 * Callbacks a video raises when its full-screen state changes or it starts or stops playing.
 */
package com.oplus.community.common.entity.video

interface IVideoActionListener {
    fun onFullScreenCallback(video: IVideo)

    fun onActionCallback(video: IVideo?, isPlay: Boolean)
}
