/*
 * Measures a view once, passing its laid-out size to a callback just before a draw, then
 * unregistering itself. The companion add registers one instance as both a pre-draw and an
 * attach-state listener. Attaching refreshes the held observer, and detaching removes both
 * registrations without reporting.
 */
package com.oplus.community.common.ui.utils

import android.util.Size
import android.view.View
import android.view.ViewTreeObserver

/**
 * Each time the listener is added, the view will be measured and after that it also removed (one-time listener)
 */
class SizeDeterminerListener(
    private val view: View,
    private val action: (Size) -> Unit
) : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Held so removal targets the observer the listener was added to. It is replaced on attach,
     * since the view's observer can change then.
     */
    private var mViewTreeObserver: ViewTreeObserver = view.viewTreeObserver

    companion object {
        fun add(view: View, action: (Size) -> Unit): SizeDeterminerListener {
            val sizeDeterminerListener = SizeDeterminerListener(view, action)
            view.viewTreeObserver.addOnPreDrawListener(sizeDeterminerListener)
            view.addOnAttachStateChangeListener(sizeDeterminerListener)
            return sizeDeterminerListener
        }
    }

    private fun removeListener() {
        // Calls on a dead observer throw IllegalStateException, so a dead one falls back to the
        // view's current observer.
        if (mViewTreeObserver.isAlive) {
            mViewTreeObserver.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onPreDraw(): Boolean {
        // A view with only one non-zero side still triggers the callback, for example Size(120,
        // 0).
        if (view.width > 0 || view.height > 0) {
            action(view.run { Size(width, height) })
            removeListener()
        }
        // Returning true lets the frame draw whether or not a size was reported.
        return true
    }

    override fun onViewAttachedToWindow(v: View) {
        mViewTreeObserver = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListener()
    }

}
