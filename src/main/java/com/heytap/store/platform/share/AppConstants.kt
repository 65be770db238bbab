/*
 * Holds share-channel credentials in mutable companion fields. The register methods overwrite
 * them, and each field stays null until its register call runs.
 */
package com.heytap.store.platform.share

class AppConstants {
    companion object {

        var TWITTER_API_CODE: String? = null
        var TWITTER_API_SEC_KEY: String? = null
        var FACEBOOK_APP_ID: String? = null

        /**
         * 注册FaceBook appID
         */
        fun registerFaceBookAppID(appId: String) {
            FACEBOOK_APP_ID = appId
        }

        /**
         * 注册twitter key
         */
        fun registerTwitterKey(apiCode: String, apiSec: String) {
            TWITTER_API_CODE = apiCode
            TWITTER_API_SEC_KEY = apiSec
        }
    }
}
