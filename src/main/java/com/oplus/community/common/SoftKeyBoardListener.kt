/*
 * Detects the soft keyboard appearing or disappearing by watching the height of the window's
 * visible frame after each global layout pass. The first pass only records a baseline height.
 * After that, a change of more than 200 pixels in either direction is reported to the listener
 * with the size of the change, and the baseline moves to the new height.
 */
package com.oplus.community.common

import android.app.Activity
import android.graphics.Rect

class SoftKeyBoardListener(
    val activity: Activity,
    private val onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener
) {

    /**
     * The last visible height seen; 0 means no layout pass has been handled yet.
     */
    var rootViewVisibleHeight = 0

    init {
        val rootView = activity.window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }
}
