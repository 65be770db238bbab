// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): the root of a panel fragment,
// a vertical layout with the drag handle on top and a button bar at the bottom.
package com.garberex.appcompat.panel

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.view.View

class COUIDraggableVerticalLinearLayout(context: Context) : LinearLayout(context) {
    val dragView: View = View(context)
    val btnBarLayout: LinearLayout = LinearLayout(context)

    init {
        orientation = VERTICAL
        val dp = context.resources.displayMetrics.density
        addView(dragView, LayoutParams((32 * dp).toInt(), (4 * dp).toInt()).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            topMargin = (8 * dp).toInt()
        })
        btnBarLayout.visibility = GONE
    }

    fun addBody(toolbar: View, content: View) {
        addView(toolbar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(content, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(btnBarLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
