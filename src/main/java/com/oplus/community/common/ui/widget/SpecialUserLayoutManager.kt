/*
 * Replaces the width LinearLayoutManager would give each child while measuring, so a horizontal
 * list shows fixed-width items. Height and vertical lists still follow each child's layout params.
 * Item decoration insets and margins count as used space before the spec is built.
 */
package com.oplus.community.common.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oplus.community.common.utils.useLargeLayout
import com.oplus.community.resources.R

/**
 * Layout manager for user information display.
 * In [LinearLayoutManager.HORIZONTAL] mode every item gets a fixed width:
 * on large layouts the width fits 5 items per screen, otherwise a default dimension is used.
 */
class SpecialUserLayoutManager : LinearLayoutManager {
    private val mDecorInsets = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private fun getItemWidth(context: Context): Int {
        return if (context.useLargeLayout) {
            // Five items leave four gaps. For example, width 1000 with padding 20 on each side and
            // spacing 8 gives 1000 - 40 - 32 = 928, so 928 / 5 = 185.6, which becomes 185.
            val decorationSpace = getDefaultItemSpacing(context) * (DEFAULT_SPAN_COUNT_FOR_PAD - 1)
            // The spacing is a Float, so this sum is a Float and toInt truncates it.
            val availableSpace = width - paddingLeft - paddingRight - decorationSpace
            (availableSpace / DEFAULT_SPAN_COUNT_FOR_PAD).toInt()
        } else {
            context.resources.getDimensionPixelSize(R.dimen.dp_100)
        }
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        // This overwrites the shared rect for each child, so its values hold only for the current
        // call.
        calculateItemDecorationsForChild(child, mDecorInsets)
        val newWidthUsed = widthUsed + mDecorInsets.left + mDecorInsets.right
        val newHeightUsed = heightUsed + mDecorInsets.top + mDecorInsets.bottom
        val horizontal = orientation == HORIZONTAL
        // A non-negative size yields an EXACTLY spec in horizontal mode, which overrides lp.width.
        val widthSpec = getChildMeasureSpec(
            width,
            widthMode,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + newWidthUsed,
            if (horizontal) getItemWidth(child.context) else lp.width,
            canScrollHorizontally()
        )
        val heightSpec = getChildMeasureSpec(
            height,
            heightMode,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + newHeightUsed,
            lp.height,
            canScrollVertically()
        )
        child.measure(widthSpec, heightSpec)
    }

    companion object {
        /**
         * Items per screen width on large layouts.
         */
        private const val DEFAULT_SPAN_COUNT_FOR_PAD = 5

        /**
         * The default item spacing.
         */
        fun getDefaultItemSpacing(context: Context) = context.resources.getDimension(R.dimen.dp_8)
    }
}
