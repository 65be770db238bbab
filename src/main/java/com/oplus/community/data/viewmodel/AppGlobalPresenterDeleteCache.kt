/*
 * Passes the app's cache directory and a fixed byte limit to FileIOUtils.deleteOverSize.
 */
package com.oplus.community.data.viewmodel

import android.content.Context
import com.oplus.community.common.utils.FileIOUtils

private fun deleteCacheOverSize(context: Context) {
    val cacheFile = context.cacheDir
    // 200 MB limit for the cache directory
    FileIOUtils.deleteOverSize(cacheFile, 209715200L)
}
