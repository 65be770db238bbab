/*
 * A FrameLayout that starts empty and fills itself with a layout inflated through
 * OkLayoutInflater, then calls bindFunc so the owning adapter can bind. inflatedView stays null
 * until that callback, and the adapters use this to tell whether the content is ready.
 */
package com.heytap.store.base.core.async

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.okcredit.layout_inflator.OkLayoutInflater

open class AsyncBannerContainer(context: Context, private val bindFunc: (AsyncBannerContainer) -> Unit)
    : FrameLayout(context, null, 0, 0) {
    var inflatedView: View? = null

    init {
        // MATCH_PARENT in both directions, so the container fills its slot before content
        // exists.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val okLayoutInflater by lazy { OkLayoutInflater(context) }

    fun inflate(layoutId: Int) {
        okLayoutInflater.inflate(layoutId, this) { view ->
            val layoutParams: ViewGroup.LayoutParams? = view.layoutParams
            // Negative sizes are MATCH_PARENT (-1) or WRAP_CONTENT (-2), and both become
            // MATCH_PARENT. For example, a root with a wrap_content height fills the container.
            // Params that are missing stay null.
            if ((layoutParams?.width ?: 0) < 0) {
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if ((layoutParams?.height ?: 0) < 0) {
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            addView(view, layoutParams)
            // This is set before bindFunc, so the callback and any bind it replays see the content
            // as ready.
            inflatedView = view
            bindFunc(this)
        }
    }

}
