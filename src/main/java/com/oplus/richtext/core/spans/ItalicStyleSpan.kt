/*
 * Applies Typeface.ITALIC by default, or any other StyleSpan style passed in, as a character span
 * with priority 2.
 */
package com.oplus.richtext.core.spans

import android.graphics.Typeface
import android.text.style.StyleSpan

class ItalicStyleSpan @JvmOverloads constructor(
    style: Int = Typeface.ITALIC
) : StyleSpan(style), ICharacterSpan, Cloneable {

    override val priority: Int = 2

    public override fun clone(): Any = super<Cloneable>.clone()

    override fun cloneSpan(): Any = clone()
}
