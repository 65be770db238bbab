/*
 * Horizontal list nested in a scrolling parent; it decides, gesture by gesture, whether the parent
 * may intercept touches. dispatchTouchEvent compares movement from the down point against the
 * touch slop and calls requestDisallowInterceptTouchEvent, mirroring each decision to
 * onHorizontalScroll. The scroll listener records the first fully visible item when scrolling
 * stops, and that position decides whether a rightward swipe goes to the parent.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * my circle following item horizontal recyclerview
 */
class CircleMineFollowingRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    private var startX = 0
    private var startY = 0
    private var tempTouchSlop: Int = 0
    private var isVerticalScroll = false
    /**
     * True when the finger is currently to the right of the down point.
     */
    private var isScrollLeft = false

    /**
     * The scroll item position.
     */
    private var itemPosition: Int = 0
    /**
     * Receives true while this list keeps the gesture, and false when the parent may take it or
     * the gesture ends.
     */
    var onHorizontalScroll: ((Boolean) -> Unit)? = null

    init {
        val conf = ViewConfiguration.get(this.context)
        tempTouchSlop = conf.scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // Disable scrolling of the parent view
                onHorizontalScroll?.invoke(true)
                // Claim the gesture at once so the parent cannot intercept before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                // Judging from absolute values
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                isScrollLeft = endX - startX > 0
                // Example with slop 24: down at (100,100) and a move to (140,110) give disX 40 and
                // disY 10, so the gesture is horizontal and past the slop.
                isVerticalScroll = disX < disY
                if (isVerticalScroll) {
                    // Vertical scrolling
                    if (disY >= tempTouchSlop) {
                        // Allows the parent view to scroll only to move a certain offset
                        onHorizontalScroll?.invoke(false)
                        // If the parent then intercepts, this view receives ACTION_CANCEL, which
                        // runs the release branch below.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    return super.dispatchTouchEvent(ev)
                }
                // Horizontal scrolling
                if (disX >= tempTouchSlop) {
                    // At item 0 a rightward swipe lets the parent intercept; a leftward swipe, or
                    // any swipe at a later position, keeps the gesture here.
                    if (itemPosition == 0) {
                        if (isScrollLeft) {
                            onHorizontalScroll?.invoke(false)
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Disable the parent view scrolling
                            onHorizontalScroll?.invoke(true)
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        onHorizontalScroll?.invoke(true)
                        // Disable the parent view scrolling
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onHorizontalScroll?.invoke(false)
                // restore the parent view scrolling
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs only for views inflated from XML, so only those instances update
        // itemPosition.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast requires a LinearLayoutManager; it is evaluated on every scroll state
                // change.
                val layoutManager = layoutManager as LinearLayoutManager
                when (newState) {
                    // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item
                    // is fully visible, so itemPosition is then not 0.
                    SCROLL_STATE_IDLE -> itemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    else -> {
                        // Do nothing
                    }
                }
            }
        })
    }
}
