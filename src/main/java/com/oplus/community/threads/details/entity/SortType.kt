package com.oplus.community.threads.details.entity

/**
 * Represents the different types of sorting available for displaying content.
 *
 * @property type The sorting type identifier, indicating how the data should be sorted.
 * @property title The display title of the sorting option, shown to the user.
 */
data class SortType(
    var type: String? = null,
    var title: String? = null,
) {
    /**
     * These strings are the values used in type. If they are compared by exact text, case and
     * spelling have to match.
     */
    companion object {
        /**
         * Constant representing the sorting by latest (newest to oldest).
         */
        const val SORT_TYPE_NEW: String = "new"

        /**
         * Constant representing the sorting by oldest (oldest to newest).
         */
        const val SORT_TYPE_OLD: String = "old"

        /**
         * Constant representing the sorting by hot comments (most popular).
         */
        const val SORT_TYPE_HOT: String = "hot"
    }


}
