/*
 * Shared settings for splash-image caching: a buffer size, a worker data key, and the file prefix
 * and storage directory.
 */
package com.oplus.community.screens

import com.oplus.community.common.BaseApp
import java.io.File

object Constants {
    const val BUFFER_SIZE: Long = 8 * 1024
    const val WORKER_KEY_SPLASH_IMAGE_LINK = "key_splash_image_link"
    const val SPLASH_IMAGE_FILE_PREFIX = "splash_"
    val splashImageDir = File(BaseApp.instance.realApplication.filesDir, "splash")
}
