/*
 * Shows a file name as a clickable, non-underlined link in the given color. A click passes fileUrl
 * to clickAction only while isClick is true, and text supplies the name with a trailing space.
 */
package com.oplus.richtext.core.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.oplus.community.common.utils.RichLinkUtils

/**
 * @property fileUrl String
 * @property fileName String
 */
class FileSpan @JvmOverloads constructor(
    var fileUrl: String,
    var fileName: String,
    var color: Int = RichLinkUtils.generateLinkColor(),
    var clickAction: ((String) -> Unit)? = null,
    var isClick: Boolean = true,
) : ClickableSpan(), ICharacterSpan, Cloneable {

    override fun onClick(widget: View) {
        if (isClick) clickAction?.invoke(fileUrl)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = false
    }

    override val priority: Int = 7

    val text: String
        get() {
            // Built once on the first read, then reused; clone copies this cached string along
            // with the other fields.
            if (textCache == null) {
                textCache = "$fileName "
            }
            return textCache!!
        }

    private var textCache: String? = null

    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()
}
