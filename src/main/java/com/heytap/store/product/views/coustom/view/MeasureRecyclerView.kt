/*
 * Only the height is measured differently; the width follows the parent's spec.
 */
package com.heytap.store.product.views.coustom.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that takes the height of all its rows, for lists inside a scrolling popup. */
class MeasureRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST with Int.MAX_VALUE shr 2 (536870911) fits the size bits a MeasureSpec leaves
        // beside its mode, and lets the list grow to the full height of its rows.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
