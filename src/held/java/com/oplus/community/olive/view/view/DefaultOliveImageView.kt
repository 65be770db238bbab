package com.oplus.community.olive.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/**
 * A default implementation of the [ImageView] that can display live cover.
 */
class DefaultOliveImageView
/**
 * Generates the overloads that view inflation needs, so the view can be declared in layouts.
 */
@JvmOverloads
constructor(
    context: Context,
    attr: AttributeSet? = null
) : ImageView(context, attr), OliveContentView {
    // Returns itself, so callers can treat this as a plain View.
    override val view: View
        get() = this
}
