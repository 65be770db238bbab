/*
 * Handles explore tab item events; the default does nothing.
 */
package com.oplus.community.common.entity

interface IExploreTabCallback {

    fun handleExploreTab(exploreTabInfo: ExploreTabInfo?, position: Int) {}
}
