/*
 * A lazily created singleton holding one flag, readable through either accessor below.
 */
package com.heytap.store.businessbase.utils

/**
 * Whether a deep link of this cold start has already opened a web page: the first one does,
 * later ones are not opened (see UrlHelper).
 */
class DeepLinkJumpToWebUtils private constructor() {
    @Volatile
    var deepLinkJumpToWebState = false

    val isJumpToWebForDeepLink: Boolean
        @JvmName("jumpToWebForDeepLink") get() = deepLinkJumpToWebState

    fun isJumpToWebForDeepLink(): Boolean = deepLinkJumpToWebState

    companion object {
        private val instance by lazy { DeepLinkJumpToWebUtils() }

        @JvmStatic
        fun get(): DeepLinkJumpToWebUtils = instance
    }
}
