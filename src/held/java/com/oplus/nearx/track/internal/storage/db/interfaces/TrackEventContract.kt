/*
 * Names the content URI and method strings of the track-event provider. TrackEvent covers
 * inserting, flushing, removing, counting and querying events and updating their cache status,
 * with keys for the event list, ids, paging and upload options. TrackBean holds the
 * flush-with-bean method and its key. The authority comes from the host package name, read when
 * the companion is first used.
 */
package com.oplus.nearx.track.internal.storage.db.interfaces

import android.net.Uri

import com.oplus.nearx.track.internal.common.content.GlobalConfigHelper

internal class TrackEventContract {
    companion object {
        private val PACKAGE_NAME = GlobalConfigHelper.context.packageName

        private val AUTHORITY = "$PACKAGE_NAME.Track.TrackEventProvider"

        /**
         * Same "appId" key as in BalanceEventContract and TrackCommonContract.
         */
        const val EXTRA_COMMON_PARAM_KEY_APP_ID = "appId"

        val AUTHORITY_URI: Uri = Uri.parse("content://$AUTHORITY")
    }

    class TrackEvent {
        companion object {
            const val METHOD_INSERT_EVENT = "insertEvent"
            const val METHOD_FLUSH = "flush"
            const val METHOD_FLUSH_CHECK = "flushCheck"

            const val METHOD_REMOVE_EVENT = "removeEvent"

            const val METHOD_QUERY_EVENT_COUNT = "queryEventCount"

            const val METHOD_QUERY_EVENT = "queryEvent"


            const val RESULT_PARAM_KEY_QUERY_DATA = "queryData"

            const val RESULT_PARAM_KEY_RESULT_COUNT = "count"

            const val EXTRA_PARAM_KEY_EVENT_LIST = "eventList"

            const val EXTRA_PARAM_KEY_IS_REALTIME = "isRealTime"

            const val EXTRA_PARAM_KEY_EVENT_NET_TYPE = "eventNetType"

            /**
             * Uses the same "num" string as the balance count key in BalanceEventContract.
             */
            const val EXTRA_PARAM_KEY_UPLOAD_NUM = "num"

            const val EXTRA_PARAM_KEY_DATA_TYPE = "dataType"

            const val EXTRA_PARAM_KEY_UPLOAD_TYPE = "uploadType"

            /**
             * Same spelling as the "_id" column name that Android's BaseColumns defines.
             */
            const val EXTRA_PARAM_KEY_ID = "_id"

            const val EXTRA_PARAM_KEY_ID_LIST = "idList"

            const val EXTRA_PARAM_KEY_START_INDEX = "startIndex"

            const val EXTRA_PARAM_KEY_LIMIT = "limit"

            const val EXTRA_PARAM_KEY_EVENT_CACHE_STATUS = "eventCacheStatus"

            const val METHOD_UPDATE_EVENT_CACHE_STATUS = "updateEventCacheStatus"
        }
    }

    class TrackBean {
        companion object {
            const val METHOD_FLUSH_WITH_TRACK_BEAN = "flushWithTrackBean"
            const val EXTRA_PARAM_KEY_TRACK_BEAN = "trackBean"
        }
    }
}
