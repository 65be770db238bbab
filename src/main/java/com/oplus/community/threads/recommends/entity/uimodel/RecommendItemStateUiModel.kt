/*
 * Footer row for the recommend list. It shows one of four paging states (loading, end, failed or
 * no network) and carries no recommend record.
 */
package com.oplus.community.threads.recommends.entity.uimodel

import com.oplus.community.shorts.R

/**
 * The constructor is private, so instances come only from the factory methods, and the default
 * state is loading.
 */
class RecommendItemStateUiModel private constructor(private val state: Int = STATE_LOADING) :
    BaseRecommendItemUiModel(null) {

    /**
     * The state codes are private, so callers can test them only through the is methods below.
     */
    companion object {
        private const val STATE_LOADING = 1
        private const val STATE_END = 2
        private const val STATE_FAILED = 3
        private const val STATE_NO_NETWORK = 4

        /**
         * This relies on the default constructor argument, so it yields the loading state.
         */
        fun generateLoadingState(): RecommendItemStateUiModel {
            return RecommendItemStateUiModel()
        }

        fun generateEndState(): RecommendItemStateUiModel {
            return RecommendItemStateUiModel(STATE_END)
        }

        fun generateFailedState(): RecommendItemStateUiModel {
            return RecommendItemStateUiModel(STATE_FAILED)
        }

        fun generateNoNetworkState(): RecommendItemStateUiModel {
            return RecommendItemStateUiModel(STATE_NO_NETWORK)
        }
    }

    fun isLoading() = state == STATE_LOADING

    fun isEnd() = state == STATE_END

    fun isFailed() = state == STATE_FAILED

    fun isNoNetwork() = state == STATE_NO_NETWORK

    override fun getLayoutId(): Int {
        return R.layout.layout_recommend_item_footer
    }
}
