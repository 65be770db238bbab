/*
 * Contract that judges a touch gesture from its down and move coordinates.
 */
package com.oplus.community.common.ui.widget.refresh

interface EventForwardingHelper {
    fun notForwarding(downX: Float, downY: Float, moveX: Float, moveY: Float): Boolean
}
