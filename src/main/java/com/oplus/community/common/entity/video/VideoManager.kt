/*
 * Keeps one current video and whether a link video or a normal video is playing, so that starting
 * one kind pauses the other. Callers build the listener with generateVideoActionListener and hand
 * it out through getVideoActionCallback; videos report back through it. Each callback replaces
 * currentVideo, and the pause, exit and query methods all act on that video.
 */
package com.oplus.community.common.entity.video

class VideoManager {
    private var currentVideo: IVideo? = null
    private var isVideoNormalPlaying = false
    private var isVideoLinkPlaying = false
    private var videoActionListener: IVideoActionListener? = null

    /**
     * 当前有视频播放，如果传入的video与视频播放的不一致，则返回true
     */
    private fun hasPausePlay(video: IVideo?): Boolean {
        // A playing link video yields to a null or non-link video, and a playing normal video
        // yields only to a link video, so two videos of the same kind never cause a pause here.
        if (isVideoLinkPlaying && currentVideo != null && currentVideo?.isVideoLink() == true) {
            if (video == null || !video.isVideoLink()) return true
        }

        if (isVideoNormalPlaying && currentVideo != null && currentVideo?.isVideoLink() == false) {
            if (video != null && video.isVideoLink()) return true
        }
        return false
    }

    fun pausePlay() {
        currentVideo?.pausePlay()
    }

    /**
     * 全屏状态退出全屏
     */
    fun exitFullScreen() {
        currentVideo?.exitFullScreen()
    }

    /**
     * 初始化或者更新 videoActionListener
     */
    fun generateVideoActionListener(
        onFullScreenCallback: ((Boolean) -> Unit)? = null,
        logVideoPlayEvent: (() -> Unit)? = null
    ) {
        videoActionListener = object : IVideoActionListener {
            override fun onFullScreenCallback(video: IVideo) {
                currentVideo = video
                onFullScreenCallback?.invoke(video.hasFullScreen())
            }

            override fun onActionCallback(video: IVideo?, isPlay: Boolean) {
                if (isPlay) {
                    // This runs before currentVideo is replaced, so pausePlay stops the video that
                    // was playing before.
                    if (hasPausePlay(video)) pausePlay()
                    logVideoPlayEvent?.invoke()
                }
                // A null video counts as normal, and both flags become false whenever isPlay is
                // false.
                isVideoNormalPlaying = isPlay && (video == null || !video.isVideoLink())
                isVideoLinkPlaying = isPlay && (video != null && video.isVideoLink())
                currentVideo = video
            }
        }
    }

    fun getVideoActionCallback() = videoActionListener

    /**
     * @return 当前视频是否在全屏状态
     */
    fun isFullScreen() = currentVideo?.hasFullScreen() ?: false

    /**
     * @return 当前视频是否是视频链接
     */
    fun isVideoLink() = currentVideo?.isVideoLink() ?: false
}
