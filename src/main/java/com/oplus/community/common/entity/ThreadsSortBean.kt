/*
 * Holds one sort option for an article list, with its display name, numeric sort type and UI
 * flags, and gives helpers that test a sort type.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreadsSortBean (
    @SerializedName("sortName")
    var sortName: String? = null,
    @SerializedName("sortType") var sortType: Int = TYPE_ARTICLE_LIST_SORT_LATEST_CREATED,
    var isSelect: Boolean = false,
    var isExpandUp: Boolean = false,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
) : Parcelable{
    companion object{
        const val TYPE_ARTICLE_LIST_SORT_RECOMMENDED = 1
        const val TYPE_ARTICLE_LIST_SORT_LATEST_CREATED = 2
        const val TYPE_ARTICLE_LIST_SORT_LATEST_ACTIVITY = 3
        /**
         * The explore constants reuse the values 1 to 3, so 2 means both latest created and week
         * hots.
         */
        const val TYPE_ARTICLE_LIST_SORT_RECOMMENDED_EXPLORE = 1
        const val TYPE_ARTICLE_LIST_SORT_WEEK_HOTS_EXPLORE = 2
        const val TYPE_ARTICLE_LIST_SORT_DAY_HOTS_EXPLORE = 3
        const val TYPE_ARTICLE_LIST_SORT_NEWEST_EXPLORE = 4
        /**
         * These helpers compare only against the article-list constants, so isRecommend(1) is also
         * true for an explore recommended type.
         */
        fun isRecommend(type: Int): Boolean {
            return TYPE_ARTICLE_LIST_SORT_RECOMMENDED == type
        }
         fun isLastCreated(type: Int): Boolean {
             return TYPE_ARTICLE_LIST_SORT_LATEST_CREATED == type
         }
        fun isLastActivity(type: Int): Boolean {
            return TYPE_ARTICLE_LIST_SORT_LATEST_ACTIVITY == type
        }
    }
}
