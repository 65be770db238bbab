/*
 * Marks how far a keyword search has progressed for its observers.
 */
package com.heytap.store.product.viewmodels.search

enum class SearchState {
    HAS_NOT_REQUESTED,
    HAS_REQUESTED_SEARCH_RESULT,
    HAS_REQUESTED_RECOMMEND_DATA
}
