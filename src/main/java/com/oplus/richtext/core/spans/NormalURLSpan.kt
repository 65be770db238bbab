package com.oplus.richtext.core.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.oplus.community.common.BaseApp
import com.oplus.community.model.entity.util.LinkUtils
import com.oplus.community.resources.R

/**
 * The implement of [URLSpan] to common url.
 * <p>
 *     Update draw-state with the theme color.
 *     Support heterogeneous processing according to different scenarios.
 * </p>
 * @property url String
 * @property title String?
 * @property spanAction Function2<Context, ClickableSpan, Unit>
 */
class NormalURLSpan @JvmOverloads constructor(
    val url: String,
    val title: String? = null,
    var isClick: Boolean = true,
    private val spanAction: ((Context, ClickableSpan) -> Unit)? = null
) : URLSpan(url), ICharacterSpan, Cloneable {

    override fun onClick(widget: View) {
        if (!isClick) return
        // A given spanAction replaces the default link handling; LinkUtils.handleLink runs only
        // when it is null.
        spanAction?.invoke(widget.context, this)
            ?: LinkUtils.handleLink(
                widget.context,
                url
            )
    }

    override fun updateDrawState(ds: TextPaint) {
        // linkColor has to be set before super, since URLSpan paints the text with ds.linkColor
        // and underlines it.
        ds.linkColor = ContextCompat.getColor(
            BaseApp.instance.realApplication,
            R.color.color_primary
        )
        super.updateDrawState(ds)
    }

    override val priority: Int = 8

    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()
}
