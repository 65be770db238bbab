package com.oplus.microfiche.internal.live

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.oplus.community.olive.view.view.OliveContentView
import com.oplus.microfiche.ui.CommunityBigImageView

/**
 * Olive content view backed by the big image view; it keeps no drawable of its own.
 */
class BigOliveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommunityBigImageView(context, attrs, defStyleAttr), OliveContentView {

    /**
     * The Olive content is shown by this view itself, so no wrapper view is involved.
     */
    override fun getView(): View {
        return this
    }

    /**
     * Drawables passed in are dropped, so the big image view's own content is never replaced this
     * way.
     */
    override fun setImageDrawable(drawable: Drawable?) {}

    /**
     * This always returns null because the view keeps no drawable of its own.
     */
    override fun getDrawable(): Drawable? {
        return null
    }
}
