/*
 * Reports whether the Facebook channel may be used, based on the shared FACEBOOK_SDK_IS_INIT flag,
 * and returns an error object instead of throwing one.
 */
package com.heytap.store.platform.share.channel.facebook

import com.heytap.store.platform.share.sdk.exception.OpenServiceException

/**
 * description: Facebook相关处理
 */
class FacebookHandler private constructor() {

    companion object {
        /**
         * 判断FaceBook是否符合调用条件
         * @return 若可以调用，null；否则，throwable
         */
        @JvmStatic
        fun checkException(): Throwable? {
            // Until the flag is set to true elsewhere, each call builds a fresh
            // OpenServiceException with code -2.
            return if (FacebookConstants.FACEBOOK_SDK_IS_INIT) {
                null
            } else {
                OpenServiceException(
                        "face_book",
                        FacebookConstants.ErrorCode.FACEBOOK_SDK_NOT_INIT,
                        "Please initialize Facebook sdk in Application!!!"
                )
            }
        }
    }
}
