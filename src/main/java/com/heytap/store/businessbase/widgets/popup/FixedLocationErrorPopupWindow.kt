/*
 * Before each show, sets the popup's height to the screen space below the anchor, but only when
 * isHeightMatchParent returns true. Both show methods call fixedLocalError before the superclass
 * show, so the height is set before the window appears.
 */
package com.heytap.store.businessbase.widgets.popup

import androidx.activity.ComponentActivity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.heytap.store.base.core.activitylifecycle.ActivityHelper

/**
 * Popup window whose height is limited to the screen space below the anchor,
 * leaving out a visible navigation bar.
 */
open class FixedLocationErrorPopupWindow(context: Context?) : PopupWindow(context) {


    private fun fixedLocalError(anchor: View) {
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        val currentActivity = ActivityHelper.currentActivity<ComponentActivity>()
        // This is the space from the anchor's visible bottom edge to the screen bottom. For
        // example, a 2400 screen and an anchor bottom of 600 give 1800.
        var h = ScreenUtils.getScreenHeight() - rect.bottom
        val navigationBar =
            currentActivity?.findViewById<View>(android.R.id.navigationBarBackground)
        // Nav bar height is subtracted only when the current activity shows a visible navigation
        // bar background view. With no current activity, navigationBar is null and nothing is
        // subtracted.
        if (navigationBar?.visibility == View.VISIBLE) {
            h -= BarUtils.getNavBarHeight()
        }
        this@FixedLocationErrorPopupWindow.height = h
    }


    /**
     * Subclasses return false to keep the height they set themselves.
     */
    protected open fun isHeightMatchParent(): Boolean = true

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (isHeightMatchParent()) {
            fixedLocalError(anchor)
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (isHeightMatchParent()) {
            fixedLocalError(parent)
        }
        super.showAtLocation(parent, gravity, x, y)
    }
}
