/*
 * Holds the content URI of the common track provider, the names of its appId-list and app-config
 * methods, and the keys used to pass and return their values. The authority comes from the host
 * package, so each app reaches its own provider.
 */
package com.oplus.nearx.track.internal.storage.db.interfaces

import android.net.Uri

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

internal class TrackCommonContract {

    class AppIds {
        companion object {
            /**
             * 查询appId集合
             */
            const val METHOD_QUERY = "queryAppIds"

            /**
             * 保存appId集合
             */
            const val METHOD_SAVE = "saveAppIds"

            const val RESULT_PARAM_KEY_APP_IDS_ARRAY = "appIdsArray"

            const val EXTRA_PARAM_KEY_APP_IDS = "appIds"
        }
    }

    class AppConfig {
        companion object {
            /**
             * 查询AppConfig
             */
            const val METHOD_QUERY = "queryAppConfig"

            /**
             * 保存AppConfig
             */
            const val METHOD_SAVE = "saveAppConfig"


            /**
             * 保存CustomHead
             */
            const val METHOD_SAVE_CUSTOM_HEAD = "saveCustomHead"

            /**
             * Same string as EXTRA_PARAM_KEY_APP_CONFIG, so a request and its result use one key
             * name for the config.
             */
            const val RESULT_PARAM_KEY_APP_CONFIG = "appConfig"

            const val EXTRA_PARAM_KEY_APP_CONFIG = "appConfig"

            const val EXTRA_PARAM_KEY_APP_ID = "appId"

        }
    }

    companion object {
        private val PACKAGE_NAME = GlobalConfigHelper.context.packageName

        private val AUTHORITY = "$PACKAGE_NAME.Track.TrackCommonProvider"

        val AUTHORITY_URI: Uri = Uri.parse("content://$AUTHORITY")


    }
}
