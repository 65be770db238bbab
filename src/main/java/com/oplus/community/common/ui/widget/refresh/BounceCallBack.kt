/*
 * Callback contract with two hooks: start a refresh and start loading more.
 */
package com.oplus.community.common.ui.widget.refresh

interface BounceCallBack {
    fun startRefresh()
    fun startLoadingMore()
}
