package com.oplus.community.common.ui.adapter

enum class RecyclerViewState(val value: Int) {
    /**
     * Values start at 1. fromInt returns null for any other number.
     */
    LOADING(1),
    EMPTY(2),
    FAILED(3),
    NO_NETWORK(4),
    NORMAL(5),
    ;

    companion object {
        /**
         * Built once from value. associateBy keeps the last entry for a duplicate value, so values
         * must stay unique.
         */
        private val map = RecyclerViewState.entries.associateBy(RecyclerViewState::value)

        /**
         * Return the [RecyclerViewState] with the specified type.
         *
         * @param type The type of the RecyclerViewState.
         * @return The [RecyclerViewState] with the specified type or null if not found.
         */
        fun fromInt(type: Int): RecyclerViewState? = map[type]
    }
}
