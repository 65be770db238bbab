// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its rounded card, over
// AndroidX's CardView.
package com.garberex.appcompat.cardview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

open class COUICardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr)
