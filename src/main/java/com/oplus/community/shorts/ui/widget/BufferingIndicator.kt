/*
 * A ProgressBar subclass that adds no behaviour of its own. Each constructor passes its arguments
 * to the matching ProgressBar constructor, so it can be built in code or inflated from layout XML.
 */
package com.oplus.community.shorts.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class BufferingIndicator : ProgressBar {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
