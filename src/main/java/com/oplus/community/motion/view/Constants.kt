/*
 * String constants for motion videos: a file suffix and a cache name.
 */
package com.oplus.community.motion.view

object Constants {
    const val MOTION_VIDEO_SUFFIX = ".motion"

    const val MOTION_VIDEOS_CACHE_NAME = "motion_videos"
}
