/*
 * Holds process-wide Facebook channel state: the SDK-initialized flag read by FacebookHandler, a
 * nullable callback manager, and the error code -2 for an uninitialized SDK.
 */
package com.heytap.store.platform.share.channel.facebook

import com.facebook.CallbackManager

class FacebookConstants {
    companion object {
        // Facebook sdk是否已初始化
        @JvmStatic
        var FACEBOOK_SDK_IS_INIT = false

        // Facebook sdk的 callbackManager
        @JvmStatic
        var callbackManager: CallbackManager? = null
    }

    /**
     * Facebook模块的错误码
     */
    object ErrorCode {

        /**
         * Facebook未初始化
         */
        const val FACEBOOK_SDK_NOT_INIT = -2
    }
}
