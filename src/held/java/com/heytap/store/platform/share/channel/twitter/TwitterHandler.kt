/*
 * Reports whether the Twitter SDK has been initialized: it returns an OpenServiceException with
 * code -2 while the init flag is false, and null otherwise.
 */
package com.heytap.store.platform.share.channel.twitter

import com.heytap.store.platform.share.sdk.exception.OpenServiceException

class TwitterHandler {

    companion object {
        @JvmStatic
        fun checkException(): OpenServiceException? {
            if (!TwitterConstants.TWITTER_SDK_IS_INIT) {
                return OpenServiceException(
                    "com/heytap/store/platform/channel/twitter",
                    -2,
                    "Please initialize Twitter sdk in Application!!!"
                )
            }
            // A null result means the check found no problem.
            return null
        }
    }

}
