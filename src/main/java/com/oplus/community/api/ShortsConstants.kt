/*
 * Intent extra keys, all under one package-style prefix, used to pass video, SPU, content pool and
 * thread IDs and the entry name.
 */
package com.oplus.community.api

object ShortsConstants {
    const val EXTRAS_KEY_VIDEO_ID = "com.oplus.community.shorts.Extras.KEY_VIDEO_ID"
    const val EXTRAS_KEY_SPU_ID = "com.oplus.community.shorts.Extras.KEY_SPU_ID"

    const val EXTRAS_KEY_CONTENT_POOL_ID = "com.oplus.community.shorts.Extras.KEY_CONTENT_POOL_ID"
    const val EXTRAS_KEY_ENTRY_NAME = "com.oplus.community.shorts.Extras.KEY_Entry_Name"
    const val EXTRAS_KEY_THREAD_ID = "com.oplus.community.shorts.Extras.KEY_THREAD_ID"
}
