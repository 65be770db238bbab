/*
 * Starts as a full-width, wrap-content frame and becomes the parent of the inflated layout. Both
 * paths end in onInflated, which adds the view, records it and then calls bindFunc, so bindFunc
 * always sees inflatedView set.
 */
package com.heytap.store.base.core.async

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.okcredit.layout_inflator.OkLayoutInflater

/**
 * An item view whose layout is inflated later (off the main thread when [inflate] is asked to be async); [bindFunc] runs
 * once [inflatedView] is in place, so the adapters can bind what was asked for before it existed.
 */
open class AsyncContainer(context: Context, private val bindFunc: (AsyncContainer) -> Unit) : FrameLayout(context) {
    var inflatedView: View? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun inflate(layoutId: Int, async: Boolean) {
        if (async) {
            // The callback arrives later, so inflatedView stays null until then; each call to
            // inflate adds another child.
            OkLayoutInflater(context).inflate(layoutId, this) { view -> onInflated(view) }
        } else {
            // Passing this as the parent without attaching keeps the layout's own layout params,
            // and onInflated then attaches the view.
            onInflated(LayoutInflater.from(context).inflate(layoutId, this, false))
        }
    }

    private fun onInflated(view: View) {
        addView(view)
        inflatedView = view
        bindFunc(this)
    }
}
