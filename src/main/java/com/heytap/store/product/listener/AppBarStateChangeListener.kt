/*
 * Subclasses implement onStateChanged and register the listener on an AppBarLayout; currentState
 * starts as IDLE and holds the last reported state, so repeated offsets stay silent.
 */
package com.heytap.store.product.listener

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offset into EXPANDED / COLLAPSED / IDLE and reports only a change of state.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // The offset is 0 or negative, hence abs: with totalScrollRange 300, -300 gives
            // COLLAPSED and -120 gives IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
