/*
 * Clickable mention span for a user, drawn in its own color without underline, with priority 7
 * among character spans.
 */
package com.oplus.richtext.core.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.oplus.community.common.utils.RichLinkUtils

class AtPeopleSpan @JvmOverloads constructor(
    private var nickname: String,
    var userId: Long,
    var color: Int = RichLinkUtils.generateLinkColor(),
    var clickAction: ((Long) -> Unit)? = null,
    var isClick: Boolean = true,
    private val spanAction: ((Context, ClickableSpan) -> Unit)? = null
) : ClickableSpan(), ICharacterSpan, Cloneable {

    private var cachedText: String? = null

    override val priority: Int
        get() = 7

    /**
     * Nickname plus one trailing space, built on first read and reused afterwards.
     */
    val text: String
        get() {
            if (cachedText == null) {
                cachedText = "${nickname} "
            }
            return cachedText!!
        }

    public override fun clone(): Any {
        return super<Cloneable>.clone()
    }

    /**
     * Does nothing when isClick is false; otherwise spanAction, if set, handles the click and
     * clickAction is skipped.
     */
    override fun onClick(widget: View) {
        if (!isClick) return
        spanAction?.also {
            it.invoke(widget.context, this)
            return
        }
        clickAction?.invoke(userId)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    /**
     * Object.clone copies fields shallowly, so a clone shares the lambdas and cached text.
     */
    override fun cloneSpan(): Any = clone()
}
