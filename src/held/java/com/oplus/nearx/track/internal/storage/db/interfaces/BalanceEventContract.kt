/*
 * Builds the content URI of the balance-event provider from the host package name, and lists in
 * Balance the method names with the keys for their parameters and results. Callers and the
 * provider must use these exact spellings to match.
 */
package com.oplus.nearx.track.internal.storage.db.interfaces

import android.net.Uri

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

internal class BalanceEventContract {
    companion object {
        /**
         * Read once, when the companion object is first initialised, so GlobalConfigHelper.context
         * must be set by then; const values are inlined and do not trigger this, but reading
         * AUTHORITY_URI does.
         */
        private val PACKAGE_NAME = GlobalConfigHelper.context.packageName

        private val AUTHORITY = "$PACKAGE_NAME.Track.BalanceEventProvider"

        const val EXTRA_COMMON_PARAM_KEY_APP_ID = "appId"

        val AUTHORITY_URI: Uri = Uri.parse("content://$AUTHORITY")
    }

    class Balance {
        companion object {
            const val METHOD_INSERT_BALANCE_CREATE_NUM = "insertBalanceCreateCount"
            const val METHOD_INSERT_BALANCE_UPLOAD_NUM = "insertBalanceUploadCount"

            const val METHOD_REMOVE_BALANCE = "removeBalance"

            const val METHOD_CLEAN_OVERDUE_BALANCE = "cleanOverdueBalance"

            const val METHOD_QUERY_BALANCE_COMPLETENESS = "queryBalanceCompleteness"

            const val RESULT_PARAM_KEY_QUERY_BALANCE_COMPLETENESS =
                "queryBalanceCompletenessData"

            const val METHOD_QUERY_BALANCE_REALTIME_COMPLETENESS =
                "queryBalanceRCompleteness"

            const val RESULT_PARAM_KEY_QUERY_BALANCE_REALTIME_COMPLETENESS =
                "queryBalanceRCompletenessData"
            const val METHOD_QUERY_BALANCE_HASH_COMPLETENESS =
                "queryBalanceHashCompleteness"

            const val RESULT_PARAM_KEY_QUERY_BALANCE_HASH_COMPLETENESS =
                "queryBalanceHashCompletenessData"

            const val EXTRA_PARAM_KEY_EVENT_TIME = "eventTime"
            const val EXTRA_PARAM_KEY_BALANCE_LIST = "balanceList"
            const val EXTRA_PARAM_KEY_BALANCE_NUM = "num"
            /**
             * Spelled "isRealtime" here but "isRealTime" in TrackEventContract; keys match
             * case-sensitively, so the two constants cannot stand in for each other.
             */
            const val EXTRA_PARAM_KEY_IS_REALTIME = "isRealtime"
            const val EXTRA_PARAM_KEY_UPLOAD_TYPE = "uploadType"
        }
    }
}
