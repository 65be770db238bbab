/*
 * A vertical list that decides whether its nested scrolling lists may block its own touch
 * interception. On every touch event it finds the visible item under the finger and stores the
 * first RecyclerView inside that item in targetChild. A request from a child to stop interception
 * is passed on only while that stored list is being dragged. All constructors set the same custom
 * touch slop.
 */
package com.platform.usercenter.support.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.platform.usercenter.mctools.ui.McDisplayUtil

/**
 * 用于改变Touch item scrollBar uncancelable 的情况
 */
class VipPortalRecyclerView : COUIRecyclerView {

    private var targetChild: RecyclerView? = null

    /**
     * Depth-first search in child order that returns the view itself when it is a RecyclerView,
     * otherwise the first match among its descendants; plain views yield null.
     */
    private fun findRecyclerView(view: View): RecyclerView? {
        if (view !is ViewGroup) {
            return null
        }
        if (view is RecyclerView) {
            return view
        }
        view.children.forEach {
            val recyclerView = findRecyclerView(it)
            if (recyclerView != null) {
                return recyclerView
            }
        }
        return null
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            // A new gesture halts any running fling of this list first.
            stopScroll()
        }
        // Runs before super so that targetChild is current when children call
        // requestDisallowInterceptTouchEvent during dispatch.
        findScrollingChildRecyclerView(e)
        return super.dispatchTouchEvent(e)
    }

    private fun findScrollingChildRecyclerView(e: MotionEvent) {
        // The layout manager must be a LinearLayoutManager, or the cast throws.
        layoutManager?.let { lm ->
            val layoutManager: LinearLayoutManager = lm as LinearLayoutManager
            layoutManager.findFirstVisibleItemPosition().let {
                for (i in it..layoutManager.findLastVisibleItemPosition()) {
                    layoutManager.findViewByPosition(i)?.let { child ->
                        val location = intArrayOf(0, 0)
                        child.getLocationOnScreen(location)
                        val left = location[0]
                        val top = location[1]
                        // Bounds use screen position plus measured size so they compare with rawX
                        // and rawY, which are also screen coordinates; edges count as inside.
                        val right = left + child.measuredWidth
                        val bottom = top + child.measuredHeight
                        if ((e.rawY in top.toFloat()..bottom.toFloat()) && (e.rawX in left.toFloat()..right.toFloat())) {
                            findRecyclerView(child)?.let {
                                targetChild = it
                            }
                            // The search stops at the first item hit; if it holds no RecyclerView,
                            // targetChild keeps its earlier value.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Other requests are dropped so this list keeps intercepting, for example when the nested list
     * is idle or settling.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //targetChild有可能为null甚至位置不正确，需要避免这种情况
        if (targetChild?.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

    constructor(context: Context) : super(context) {
        setCustomTouchSlop(
            McDisplayUtil.dp2px(
                context,
                VipPortalRecyclerView.CAN_MOVE_DISTANCE_SIZE_DP
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setCustomTouchSlop(
            McDisplayUtil.dp2px(
                context,
                VipPortalRecyclerView.CAN_MOVE_DISTANCE_SIZE_DP
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setCustomTouchSlop(
            McDisplayUtil.dp2px(
                context,
                VipPortalRecyclerView.CAN_MOVE_DISTANCE_SIZE_DP
            )
        )
    }

    companion object {
        /**
         * Touch slop in dp, converted to pixels for the current display in each constructor.
         */
        const val CAN_MOVE_DISTANCE_SIZE_DP = 12
        const val LOCATION_ARRAY_LENGTH = 2
        const val LOCATION_X_ARRAY_INDEX = 0
        const val LOCATION_Y_ARRAY_LENGTH = 1
    }
}
