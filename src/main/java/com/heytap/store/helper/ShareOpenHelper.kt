/*
 * Registers the Twitter and Facebook share credentials from the build config with the share
 * library on a background thread.
 */
package com.heytap.store.helper

import com.heytap.store.base.core.util.doAsync
import com.heytap.store.config.BuildConfig
import com.heytap.store.platform.share.ShareImpl

object ShareOpenHelper {
    fun shareRegister() {
        // Registration runs off the caller's thread, so callers cannot tell when it has finished.
        doAsync(null) {
            //分享Twitter注册
            ShareImpl.instance
                .registerTwitterKey(BuildConfig.TWITTER_API_KEY, BuildConfig.TWITTER_API_SECRET_KEY)
            //分享Facebook注册
            ShareImpl.instance
                .registerFaceBookAppID(BuildConfig.FACEBOOK_APP_ID)
        }
    }
}
