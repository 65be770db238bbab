/*
 * Lets a page switch between its content and state views named by string keys. Creators are
 * registered under a key, a layout is bound to hold their views, and show or hide is asked for by
 * key. The loading, empty and network-error helpers are shortcuts that pass the fixed keys from
 * Constants.
 */
package com.heytap.store.base.core.state

import android.view.ViewGroup

/**
 * The state views of a page (loading, empty, network error...): each state has a creator whose
 * view is made on first show and laid over the content in the bound layout.
 */
interface IStateViewHelper {
    fun bindStateLayout(container: ViewGroup)

    fun containsStateView(state: String): Boolean

    fun addStateViewCreator(state: String, creator: StateViewService)

    fun showStateView(state: String)

    fun hideStateView(state: String)

    /** Hides every state view, so the content shows. */
    fun showContentView()

    fun addLoadingViewCreator(creator: StateViewService) = addStateViewCreator(Constants.LOADING, creator)
    fun addEmptyViewCreator(creator: StateViewService) = addStateViewCreator(Constants.EMPTY, creator)
    fun addNetworkErrorViewCreator(creator: StateViewService) = addStateViewCreator(Constants.NETWORK_ERROR, creator)

    fun showLoadingView() = showStateView(Constants.LOADING)
    fun hideLoadingView() = hideStateView(Constants.LOADING)
    fun showEmptyView() = showStateView(Constants.EMPTY)
    fun hideEmptyView() = hideStateView(Constants.EMPTY)
    fun showNetworkErrorView() = showStateView(Constants.NETWORK_ERROR)
    fun hideNetworkErrorView() = hideStateView(Constants.NETWORK_ERROR)
}
