/*
 * Makes a FrameLayout measure itself square, taking its size from the width it is offered.
 */
package com.oplus.microfiche.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A grid cell as high as it is wide. */
class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec as the height makes both sides follow it: an exact 300px width
        // gives a 300 by 300 cell.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
