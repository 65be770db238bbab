package com.heytap.store.businessbase.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * The shop's card with a shadow (home's trade-in and operation items).
 */
class OppoShadowCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs)
